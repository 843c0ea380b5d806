/*
 * Shared base for the app's activities: it applies screen, action bar, language and colour setup
 * when created, and handles the offline banner, progress and alert dialogs, and analytics logging.
 * onResume starts an app-version check, re-fetches the offline view and registers the connectivity
 * receiver; onPause unregisters that receiver and closes any open progress dialog, so the two must
 * stay paired. Title and icon helpers read the custom action bar view set up in setUpActionBar, so
 * they need that view to exist. Small values such as the network state and profile image go into
 * SharedPreferences tied to this activity.
 */
package com.jalnono.eccore.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAppVersion;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.EventPrivileges;
import com.jalnono.eccore.model.VersionRequiredInfo;
import com.jalnono.eccore.useCases.appversion.IsValidAppVersionUseCase;
import com.jalnono.ecstaticresources.AppConfig;

public class BaseActivity extends AppCompatActivity {

    public IRefreshBack mListenerRefreshBack;
    private FavoriteManager mFavorite;
    private ProgressDialog mProgressDialog;

    public LinearLayout bannerLayout;
    private boolean hasPrivilegesFavs;
    private Activity activity;
    private RelativeLayout viewOffline;

    @Override
    protected void onPause() {
        // Undoes the registerReceiver call in onResume, so the receiver is only active while the
        // activity is in the foreground.
        Utils.unregisterFromReceiver(this, this.networkReceiver);
        this.dismissProgress();
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Network state
     */

    public void saveState(int state){
        // Activity.getPreferences gives a file private to this activity's class, so each subclass
        // keeps its own stored state.
        SharedPreferences sharedPref = this.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("state", state); // value to store
        editor.commit();
    }

    /**
     * Returns 2 when no state has been saved yet.
     */
    public int getState(){
        SharedPreferences sharedPref = this.getPreferences(Context.MODE_PRIVATE);
        return sharedPref.getInt("state", 2);
    }

    public DatabaseHandler getDatabaseHandler(Context c) {

        DatabaseHandler dbHHandler = new DatabaseHandler(c);

        return dbHHandler;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These checks run before super.onCreate; when the root or tamper check succeeds, finish()
        // has been called but the rest of this method still runs.
        DisableScreenshot();
        setUpActionBar();
        evaluateRootedDevice();
        evaluateTemperedDevice();

        activity = this;
        mFavorite = FavoriteManager.getInstance(this);
        viewOffline = findViewById(R.id.view_offline);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void DisableScreenshot(){
        // Boolean.TRUE.equals also treats a null setting as false.
        if(Boolean.TRUE.equals(AppConfig.DISABLE_SCREENSHOTS)){
            // FLAG_SECURE stops screenshots and screen recording of this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void evaluateRootedDevice(){
        // On a rooted device a toast is shown and the activity finishes.
        if(Utils.isDeviceRooted(this)){
            Toast.makeText(this, "DEVICE ROOTED", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void evaluateTemperedDevice(){
        if(Utils.isDeviceTampered(this)){
            Toast.makeText(this, "DEVICE TAMPERED", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setUpActionBar(){
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            // getLocalClassName is the class name relative to the app package, so the splash
            // screen keeps the default action bar and every other activity gets the custom layout.
            if(!"SplashActivity".equals(this.getLocalClassName())){
                actionBar.setDisplayShowHomeEnabled(false);

                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setCustomView(R.layout.custom_actionbar);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setElevation(3f);
                actionBar.setDisplayShowTitleEnabled(false);

                // The custom view sits inside a Toolbar; zeroing its insets and padding lets the
                // custom layout reach both edges.
                Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
                parent.setContentInsetsAbsolute(0,0);//this will remove system padding
                parent.getContentInsetEnd();
                parent.setPadding(0,0,0,0);//this fixes an odd spacing issue(othr wise text was slightly cut off on left)
            }

        }

        // Language and colours are applied even when there is no action bar.
        Translation.setLanguage(this);
        Styles.getInstance().setcolorsIfNeeded(ORMConfig.getInstance(this.getApplicationContext()).getConfigList());
    }

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Reacts only to connectivity broadcasts; broadcasts without extras are ignored.
            if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Utils.printMessage("Network Change");
                Bundle extras = intent.getExtras();
                if (null != extras) {
                    ConnectivityManager connMgr =
                            (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    // Hides the offline banner while the active network is connected or
                    // connecting, and shows it when there is no active network or it is down; with
                    // no banner in the layout nothing happens.
                    if (viewOffline != null && networkInfo != null && networkInfo.isConnectedOrConnecting())
                        viewOffline.setVisibility(View.GONE);
                    else if (viewOffline == null)
                        return;
                    else
                        viewOffline.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Logs under the given screen class, while setFirebaseAnalitycs logs under this activity's
     * full class name.
     */
    public void setGenerailFirebaseAnalitycs(String screenClass, String eventName, String eventparamName){
        FirebaseAnalyticsManager.getInstance(this).logEvent(screenClass, eventName, eventparamName);
    }

    public void setFirebaseAnalitycs(String eventName, String eventparamName){
        FirebaseAnalyticsManager.getInstance(this).logEvent(this.getClass().getName(), eventName, eventparamName);
    }

    //Custom Loading
    protected void showProgress(String msg, String title)
    {
        // Closes any dialog still on screen first, so only one progress dialog is tracked at a
        // time.
        if(mProgressDialog != null && mProgressDialog.isShowing())
        {
            this.dismissProgress();
        }
        mProgressDialog = ProgressDialog.show(this, title, msg);
        // Cancelable, so the user can close it with back.
        mProgressDialog.setCancelable(true);
    }

    protected void dismissProgress()
    {
        if(mProgressDialog != null)
        {
            mProgressDialog.dismiss();
            // Clearing the reference makes a second call, such as the one in onPause, do nothing.
            mProgressDialog = null;
        }
    }

    protected void showAlert(final String msg, final Context context)
    {
        // Posted to the UI thread so callers on background threads can use it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Not cancelable: the dialog closes only through its OK button.
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle(getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setMessage(msg)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
            }
        });
    }

    /**
     * Walks the view tree depth-first, recursing into every ViewGroup, tinting image drawables and
     * text with the event's bar tint colour.
     */
    public void applyColorToAllViews(ViewGroup viewGroup, String eventId) {
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View nextChild = viewGroup.getChildAt(i);
            if (nextChild instanceof ViewGroup) {

                final int strokeWidth = 1;

                if (nextChild instanceof LinearLayout) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.LINE);
                    shape.setStroke(strokeWidth, Styles.getInstance().getBarTintColor(eventId));
                    nextChild.setBackgroundColor(Color.TRANSPARENT);
                }

                applyColorToAllViews((ViewGroup) nextChild, eventId);
            } else if (nextChild instanceof  ImageView) {

                ImageView iv = ((ImageView) nextChild);
                Drawable d = iv.getDrawable();
                if (d!=null) {
                    DrawableCompat.setTint(d, Styles.getInstance().getBarTintColor(eventId));
                    iv.setImageDrawable(d);
                }
            } else if (nextChild instanceof TextView) {
                ((TextView) nextChild).setTextColor(Styles.getInstance().getBarTintColor(eventId));
                // The mask clears the alpha byte and part of each colour channel, then alpha 0x80
                // makes the hint half transparent; for example text colour 0xFFFFFFFF becomes
                // 0x00E3E3E3 and then 0x80E3E3E3.
                int color = Styles.getInstance().getTextColor() & 0xE3E3E3;
                color |= 0x80000000;
                ((TextView) nextChild).setHintTextColor(color);
            }
        }
    }

    /**
     * ActionBar setup
     */

    public void setCustomTitle(String title, String eventId)
    {
    }

    /**
     * Sets the title directly, with no menu lookup, cut to one line with an ellipsis at the end.
     */
    public void setTitle(ActionBar actionBar, String title, String eventId){
        View mCustomView = actionBar.getCustomView();
        TextView tvTitle = mCustomView.findViewById(R.id.title_text);
        tvTitle.setTextColor(Styles.getInstance().getBarTintColor(eventId));
        tvTitle.setMaxLines(1); // Only show one line
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(title);
    }

    /**
     * Uses the menu item title stored for this title when there is one, and indents it by the menu
     * level; an empty title leaves the old text and padding as they were.
     */
    public void setTitle(String title, String eventId, ActionBar actionBar, Context context, int level){

        View mCustomView = actionBar.getCustomView();
        TextView tvTitle = mCustomView.findViewById(R.id.title_text);
        tvTitle.setVisibility(View.VISIBLE);

        ImageView btn = mCustomView.findViewById(R.id.action_bar_btn);
        tvTitle.setTextColor(Styles.getInstance().getBarTintColor(eventId));
        btn.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(context.getResources().getDrawable(R.drawable.selector), eventId, context));

        if(!title.equals("")){
            String customView = ORMMenu.getInstance(context).getItemTitle(title);
            // getItemTitle returns an empty string when no stored title matches, so the raw title
            // is used.
            if(!customView.equals("")){
                tvTitle.setText(customView);
            }
            else
                tvTitle.setText(title);

            // Each level after the first adds 50 dp; for level 3 at density 2.0 this gives 100 dp,
            // 100 * 2 + 0.5 = 200.5, cast down to 200 px, and level 1 gives 0.
            int dpValue = 50 * (level - 1); // margin in dips
            float d = getResources().getDisplayMetrics().density;
            int margin = (int)(dpValue * d + 0.5f);  // margin in pixels

            tvTitle.setPadding(margin,0,0,0);
        }
    }


    public void setTitle(String title, String eventId){

        View mCustomView = getSupportActionBar().getCustomView();
        TextView tvTitle = mCustomView.findViewById(R.id.title_text);
        tvTitle.setTextColor(Styles.getInstance().getBarTintColor(eventId));

        // Looks up the stored menu title by event and title; when there is one it is passed to
        // Translation with the title, otherwise the title is translated as a menu action.
        String customView = ORMMenu.getInstance(this).getItemTitle(eventId, title);

        if(!customView.equals("")){
            tvTitle.setText(Translation.getMenuString(title, this, customView));
        }
        else
            tvTitle.setText(Translation.getMenuStringFromAction(this, title));

    }

    /**
     * Same title lookup as setTitle(title, eventId), but on the given action bar, and it also
     * tints the menu button.
     */
    public void setTitle(String title, String eventId, ActionBar actionBar){
        View mCustomView = actionBar.getCustomView();
        TextView tvTitle = mCustomView.findViewById(R.id.title_text);
        ImageView btn = mCustomView.findViewById(R.id.action_bar_btn);
        tvTitle.setTextColor(Styles.getInstance().getBarTintColor(eventId));
        btn.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.selector), eventId, this));

        String customView = ORMMenu.getInstance(this).getItemTitle(eventId, title);
        if(!customView.equals("")){
            tvTitle.setText(Translation.getMenuString(title, this, customView));
        }
        else
            tvTitle.setText(Translation.getMenuStringFromAction(this, title));
    }

    /**
     * The button is tinted with the event colour and clicks are passed to the listener, which must
     * not be null.
     */
    public void setMenuIcon(final ActionBar actionBar, final IMenuIconActionBar listener, String eventId){
        ImageView btn = (ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_btn);
        btn.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.selector), eventId, getApplicationContext()));
        btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.onMenuClicked();
            }
        });
    }

    /**
     * INVISIBLE keeps the button's space, so the title does not shift.
     */
    public void hideMenuIcon(){
        ActionBar actionBar = getSupportActionBar();
        View viewActionBar = actionBar.getCustomView();
        ImageView btn = viewActionBar.findViewById(R.id.action_bar_btn);
        btn.setVisibility(View.INVISIBLE);
    }

    public void setActionBarStyle(String eventId, Context context){

        ActionBar mActionbar = getSupportActionBar();
        mActionbar.setBackgroundDrawable(Styles.getInstance().getDrawableBarColorEvent(getResources().getDrawable(R.drawable.bg_default_inverse_button_selector), eventId));
    }

    /**
     * Sets the text unchanged, with no menu lookup or translation, and indents it by level as
     * setTitle does.
     */
    public void setTitleActionBar(Context context,String title,int level,String eventId){

        ActionBar actionBar = getSupportActionBar();
        ActionBar mActionbar = actionBar;
        View mCustomView = mActionbar.getCustomView();
        TextView tvTitle = mCustomView.findViewById(R.id.title_text);
        tvTitle.setVisibility(View.VISIBLE);

        ImageView btn = mCustomView.findViewById(R.id.action_bar_btn);
        tvTitle.setTextColor(Styles.getInstance().getBarTintColor(eventId));
        btn.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(context.getResources().getDrawable(R.drawable.selector), eventId, context));

        tvTitle.setText(title);

        int dpValue = 50 * (level - 1); // margin in dips
        float d = getResources().getDisplayMetrics().density;
        int margin = (int)(dpValue * d + 0.5f);  // margin in pixels

        tvTitle.setPadding(margin,0,0,0);
    }

    public void setTitleActionBar(String title,int level){

        getSupportActionBar();

    }

    /**
     * Reads the stored privileges for the given event id.
     */
    public EventPrivileges getEventPrivileges(String eventId){
        return ORMPrivileges.getInstance(this).getPrivilegesList(eventId);
    };

    public void hideActionbar(boolean hidden){
        // Null checks allow calls from activities without an action bar.
        if (hidden && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        else if(getSupportActionBar() != null){
            getSupportActionBar().show();
        }

    }

    /**
     * The message comes from the registration-required string resource; the listener is handed to
     * Utils.showAlertUserLogged.
     */
    public void showUserAlertForLogin(IUserRegistrationBack listener, Context context){
        String message = context.getString(R.string.user_registration_required);
        Utils.showAlertUserLogged(message, listener, context);
    }

    public void showUserAlert(String message, Context context){
        Utils.showAlert(message, context);

    }

    /**
     * Stored under the key IMAGE in this activity's preferences file.
     */
    public void saveMyProfileImage(String myProfileImage){
        SharedPreferences sharedPref = this.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString("IMAGE", myProfileImage); // value to store
        editor.commit();
    }

    public FavoriteManager getFavoriteManager() {
        return mFavorite;
    }

    public void saveChatStateReading(boolean openChatDetail){

    };

    /**
     * Runs on every resume; a null result means no message is needed, otherwise the message and
     * link go to Utils.showMessageAcceptToCloseApp with this activity. Errors are ignored.
     */
    private void evaluateAppVersion(){
        ORMAppVersion ormAppversion = ORMAppVersion.getInstance(this);
        IsValidAppVersionUseCase useCase = new IsValidAppVersionUseCase(this, ormAppversion);
        useCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int REQUEST_ID) {
                VersionRequiredInfo versionRequiredInfo = (VersionRequiredInfo) response;
                if(versionRequiredInfo == null){
                    return;
                }
                Utils.showMessageAcceptToCloseApp(versionRequiredInfo.getMessage(),versionRequiredInfo.getLink(), activity);
            };
            @Override
            public void onError(String error) {
            };
        });
    }

    @Override
    protected void onResume() {
        evaluateAppVersion();
        // Looked up again on each resume so the receiver uses the banner in the layout as it is
        // now; it stays null when the layout has none.
        viewOffline = findViewById(R.id.view_offline);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onResume();
    }
}
