/*
 * Shows a full-screen splash with a black-backed image and a white spinner, starts the Firebase
 * sign-in, reads the current event id and, when a user is cached, requests that user's event
 * registration list. It builds the user, terms and config repositories, then after one second
 * either asks for the notification permission or routes at once; the permission callback routes
 * whatever the user chose. Routing sends launch extras carrying EVENTID to
 * NotificationRouterHelper, whose callbacks open chat screens through RoutingManager, and
 * otherwise asks MainApplication to manage the token. Network results come back through onResponse
 * and onError, keyed by method code or error text.
 */
package com.jalnono.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IBanner;
import com.jalnono.eccore.interfaces.IChatLoggin;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.INotificationRouting;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Client;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.eccore.services.ECTokenService;
import com.jalnono.eccore.utilities.NotificationRouterHelper;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.IsUserLoggedOnApp;
import com.jalnono.main.fragment.RoutingManager;
import com.github.ybq.android.spinkit.SpinKitView;

public class SplashActivity extends BaseActivity implements VolleyResponseListener, IBanner, IChatLoggin, IRepositoryResponse {


    /**
     * Current event id from ORMInfo, read in onCreate and read again when a response with method
     * code 31 arrives.
     */
    private String beventId;
    private ImageView imageSplash;
    private VolleyResponseListener vListener;
    private Context mContext;

    private Client mClient;

    /**
     * Self reference used where this would name the anonymous Runnable, as in requestPermissions,
     * and passed to the no-connection alert.
     */
    public SplashActivity activity;

    private Boolean hasRouting = false;

    private Boolean hasRoutingPreferences = hasRouting;

    /**
     * banner listener
     */
    public IBanner listener;


    /**
     * whether the connection is poor
     */
    public boolean poorWifi = false;

    IsUserLoggedOnApp loggedOnAppChecker;
    IUserRepository userRepository;

    ITermsRepository termsRepository;

    IConfigEventRepository configEventRepository;
    private boolean called = false;

    /**
     * Posts the delayed routing step; onDestroy clears it so the step cannot run on a destroyed
     * activity.
     */
    private final Handler splashHandler = new Handler();

    /**
     * getDrawable(int) on the activity needs API 21, which this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        listener = this;
        imageSplash = findViewById(R.id.back);
        imageSplash.setImageDrawable(getDrawable(R.drawable.splash));
        mContext = this;
        vListener = this;
        imageSplash.setBackgroundColor(Color.BLACK);


        FirebaseManager.getInstance().signToFirebaseIfNeeded(this);

        /**event request here and only if logged*/
        User u = StaticResources.getCurrentUser();
        beventId = ORMInfo.getInstance(this).getCurrentEvent();

        // Only a cached user triggers the registration request; its results come back to
        // onResponse or onError.
        if (u != null) {
            ECEventService.handleRequestEventRegistrationList(SplashActivity.this, u.getId(), this);
        }


        // Reads width through the application context, with 250 when unset, and writes the value
        // back under the same key.
        Preferences.put("width", Preferences.getInt("width", 250, MainApplication.getCurrent().getApplicationContext()), this);

        userRepository = ORMUser.getInstance(this);

        /**term repository init :*/
        termsRepository = new DefaultTermRepository(this);


        configEventRepository = ORMConfig.getInstance(this);


        loggedOnAppChecker = new IsUserLoggedOnApp(userRepository, this);

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SpinKitView spinKitView = findViewById(R.id.spin_kit);

        int color = Color.parseColor("#FFFFFF");

        spinKitView.setColor(color);

        // Captured as final for the Runnable; null when the launching intent has no extras, which
        // route treats like a missing EVENTID.
        final Bundle extras = getIntent().getExtras();

        getSupportActionBar().hide();

        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, or when
                // already granted, routing proceeds at once. Request code 222 is matched again in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Request the permission
                    ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                    222
                    );
                } else {
                    route(extras);
                }

            }
        }, 1000);
    }

    /**
     * Chooses between notification routing and the token flow. Example: extras with EVENTID set go
     * to NotificationRouterHelper; null extras, or extras without EVENTID, call manageToken with
     * this activity as listener and the current poorWifi flag.
     */
    private void route(Bundle extras) {
        if (extras == null)
            MainApplication.getCurrent().manageToken(vListener, poorWifi, mContext);
        else {
            if (extras.getString("EVENTID") != null) {

                // The router gets the base context, while its callbacks open screens with
                // mContext, the activity itself.
                NotificationRouterHelper.notificationRouter(extras, getBaseContext(), new INotificationRouting() {
                    @Override
                    public void openListChatActivity() {
                        RoutingManager.getInstance().openListChatActivity(mContext);
                    }

                    @Override
                    public void onNotificationFromChat() {
                    }

                    @Override
                    public void openChatActivity(String title, String channel) {
                        RoutingManager.getInstance().openChatActivity(mContext
                                , title, channel, 12);
                    }
                });
            } else {
                MainApplication.getCurrent().manageToken(vListener, poorWifi, mContext);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the one-second
        // routing step.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }

    /**
     * Dispatches on the exact error text: EXIT or any message containing UnknownHostException
     * shows the no-connection alert, Invalid token starts a token refresh with this as context and
     * listener, the client_id mismatch reopens the splash, and any other text, including event not
     * found, is ignored.
     */
    @Override
    public void onError(String error) {
        if (error.equals("EXIT") | error.contains("java.net.UnknownHostException")) {
            // hostname not found, no connection
            showUserAlert(getString(R.string.error_no_connection), activity);
        } else if (error.equals("Invalid token")) {
            ECTokenService.handleRequestRefreshToken(this, this);
        } else if (error.equals("Token data 'client_id' does not match required value '1'")) {
            RoutingManager.getInstance().openSplashActivity(this);
        } else if (error.equals("event not found")) {
        } else {
        }
    }

    @Override
    public void onTokenGot(String token) {

    }


    @Override
    public void onChatLoggedOK(Context context) {

    }

    @Override
    public void onChatLoggedKO() {

    }

    /**
     * Dispatches on the request code: 42 clears poorWifi and asks for the token again, 4 runs
     * SplashEntranceRouting with the three repositories built in onCreate, and 31 re-reads the
     * current event id; other codes are ignored.
     */
    @Override
    public void onResponse(Object response, int method) {
        if (method == 42) {
            poorWifi = false;
            MainApplication.getCurrent().manageToken(this, poorWifi, this);

        } else if (method == 4) {
            SplashEntranceRouting splashEntranceRouting = new SplashEntranceRouting(userRepository, termsRepository, configEventRepository, this, method);
            splashEntranceRouting.doRouting();
        }  else if(method == 31){
            beventId = ORMInfo.getInstance(this).getCurrentEvent();

        }

    }
    @Override
    public void setBanner(Banner banner) {

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in the delayed check; routing follows whether or not the
        // permission was granted, using the launch intent's extras again.
        if (requestCode == 222) {
            if (grantResults.length > 0) {
                int grantResult = grantResults[0];
            }
            route(getIntent().getExtras());
        }
    }

}
