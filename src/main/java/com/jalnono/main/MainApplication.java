/*
 * The application class sets up the app once per process and holds shared state. onCreate stores
 * the instance behind getCurrent, initialises Twitter, Firebase, the local database, the Volley
 * queue and emoji support, and registers a lifecycle handler that gets this object as its
 * callback. onAppForeground and onAppBackground save or remove the user's online presence.
 * manageToken uses a stored token and connectivity to decide whether to fetch a token, fetch
 * client data, report an offline set-up app, or quit. getEventId combines the database's current
 * event with the stored preference.
 */
package com.jalnono.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.services.ECClientService;
import com.jalnono.eccore.services.ECTokenService;
import com.jalnono.eccore.useCases.useronline.SaveUserOnlineUseCase;
import com.jalnono.eccore.useCases.useronline.UnRegisterUserOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.tweetui.TweetUi;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

public class MainApplication extends MultiDexApplication
        implements VolleyResponseListener, AppLifeCycleHandler.AppLifeCycleCallback, IRepositoryResponse {
    public static final String TAG = MainApplication.class.getName();
    /**
     * Set in onCreate. getCurrent returns null before then, including during attachBaseContext.
     */
    private static MainApplication mInstance;
    /**
     * Computed once in onCreate from the user's status for the event stored under eventId.
     */
    public int status;
    private RequestQueue mRequestQueue;
    /**
     * Null if construction failed in onCreate, because that exception is only printed.
     */
    private DatabaseHandler mDatabaseHandler;

    public static MainApplication getCurrent() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void clearEvent() {

        SharedPreferences.Editor editor = getSharedPreferences("", Context.MODE_PRIVATE).edit();
        editor.putString("eventId", "");
        // commit writes synchronously, so the cleared id is stored before this returns.
        editor.commit();
    }

    public DatabaseHandler getDatabaseHandler() {
        return mDatabaseHandler;
    }

    /**
     * The database's current event wins. The eventId preference is used only when that value is
     * null or empty: database "e1" with preference "e2" gives "e1", and an empty database value
     * gives "e2".
     */
    public String getEventId() {
        // here we need to ask ORM

        String eventId = ORMInfo.getInstance(this).getCurrentEvent();
        if (eventId == null || eventId.equals("")) {
            eventId = Preferences.getString("eventId", "", this);
        }

        return eventId;
    }

    public boolean isMultievent() {
        return Preferences.getBoolean("ismultievent", false, getApplicationContext());
    }

    // Requests a token when none is stored; offline, it only reports an already set up app
    public void manageToken(VolleyResponseListener listener, boolean newRequest, Context context) {
        boolean isOnline = Utils.isOnline(this);

        if (ORMToken.getInstance(context).isToken()) {
            // With a token and a connection, the Volley cache is cleared so the client request
            // below is not answered from cached responses.
            if (isOnline)
                VolleyConnector.getInstance(this).getRequestQueue().getCache().clear();
            else {
                // Offline with a token, code 31 reaches the listener only when the app is already
                // set up; otherwise the method returns without calling the listener at all.
                if (ORMConfig.getInstance(context).isAppSetUp())
                    listener.onResponse(null, 31);
                return;
            }
        } else if (!isOnline) {
            // With no token and no connection the app cannot continue. Both alert callbacks cast
            // the caller to an Activity and exit through RoutingManager.
            Utils.showAlertDialogWithMessage("",
                    context.getString(R.string.services_no_internet), "OK",
                    new IUserRegistrationBack() {
                        @Override
                        public void onUserRegistrationRequest(Context caller) {
                            Activity context = ((Activity) caller);
                            RoutingManager.getInstance().exit(context);
                        }

                        @Override
                        public void onUserRegistrationRequestWithEventId(Context caller, String eventId) {
                            Activity context = ((Activity) caller);
                            RoutingManager.getInstance().exit(context);
                        }
                    },
                    context);
            return;
        } else {
            // The client request waits for the token, so that what follows it is sent with one.
            ECTokenService.handleRequestToken(getApplicationContext(), new VolleyResponseListener() {
                @Override
                public void onResponse(Object data, int code) {
                    // The listener first gets the token response and later the client response, so
                    // it must handle both codes.
                    listener.onResponse(data, code);
                    ECClientService.HandleRequestClient(MainApplication.this, listener);
                }

                @Override
                public void onError(String message) {
                    listener.onError(message);
                }
            });
            return;
        }
        // Reached with a token and a connection.
        ECClientService.HandleRequestClient(this, listener);
    }


    @Override
    public void onAppBackground() {
        FirebaseUserOnlineRepository repository = new FirebaseUserOnlineRepository(this);
        UnRegisterUserOnlineUseCase useCase = new UnRegisterUserOnlineUseCase(repository);
        useCase.execute(this,this);
        // Client data is also requested here, but with a null listener.
        ECClientService.HandleRequestClient(MainApplication.getCurrent().getApplicationContext(), null);
    }

    @Override
    public void onAppForeground() {
        // Failures of the presence save are printed and swallowed, so the analytics update below
        // still runs.
        try {
            FirebaseUserOnlineRepository userOnlineRepository = new FirebaseUserOnlineRepository(this);
            SaveUserOnlineUseCase saveUserOnlineUseCase = new SaveUserOnlineUseCase(userOnlineRepository);
            saveUserOnlineUseCase.execute(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FirebaseAnalyticsManager.getInstance(getApplicationContext()).updateFirebaseOpenOrInstall(true);
    }

    @Override
    public void onCreate() {

        // super.onCreate runs first, and mInstance is set right after, so everything initialised
        // below can use getCurrent.
        super.onCreate();

        // region Twitter
        mInstance = this;

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The builder has no detection options set, so the VM policy installed here checks
        // nothing.
        StrictMode.setVmPolicy(builder.build());

        TwitterAuthConfig authConfig = new TwitterAuthConfig(StaticResources.twitterKey(), StaticResources.twitterSecret());
        TwitterConfig config = new TwitterConfig.Builder(this)
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build();
        Twitter.initialize(config);

        // TweetUi is first obtained on a separate thread, keeping that work off the main thread.
        new Thread() {
            public void run() {
                TweetUi.getInstance();
            }
        }.start();

        //endregion

        FirebaseApp.initializeApp(this);

        try {
            // Firebase accepts the persistence setting only before the database is first used, and
            // a late call throws. That exception is caught here.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            mDatabaseHandler = new DatabaseHandler(getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestQueue = VolleyConnector.getInstance(getApplicationContext()).getRequestQueue();

        // This reads the eventId preference directly rather than getEventId, so the database's
        // current event is not considered.
        status = ORMUser.getInstance(this).statusOfUserForThisEvent(
                Preferences.getString("eventId", "", this), this
        );

        // One handler serves as both the activity and the component callbacks and reports app
        // foreground and background changes to this object.
        AppLifeCycleHandler appLifeCycleHandler = new AppLifeCycleHandler(this);
        registerActivityLifecycleCallbacks(appLifeCycleHandler);
        registerComponentCallbacks(appLifeCycleHandler);

        //It's only to implement emojis
        EmojiCompat.init(new BundledEmojiCompatConfig(this));
        EmojiManager.install(new GoogleEmojiProvider());
    }

    /**
     * Results of the presence use cases started in onAppBackground and onAppForeground arrive here
     * and in onResponse, and both ignore them.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onResponse(Object objResponse, int requestID) {

    }
}
