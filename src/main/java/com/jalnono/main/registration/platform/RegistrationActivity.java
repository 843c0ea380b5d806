/*
 * Shows the current event's registration form in a WebView and reacts to the result the page
 * reports. onCreate reads the current event id and builds a RegistrationPresenter. The presenter's
 * OnViewCreated calls back into setUpActionBar, setUpWebClient, setUpProgressBar, showProgressBar
 * and loadUrlOnWebview, in that order. setUpWebClient exposes a WebAppInterface to the page, and
 * that interface can call onRegistrationClosedShowExit. That method sets filterMenuVisible and
 * rebuilds the options menu, whose close item then leads out of the registration.
 */
package com.jalnono.main.registration.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.IAttendeeRepository;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRegistrationClose;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.DoRouting;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityRegistrationWebBinding;
import com.jalnono.main.fragment.RoutingManager;

public class RegistrationActivity extends BaseActivity
        implements IMenuIconActionBar,
        RegistrationView, IRegistrationClose {


    RegistrationPresenter presenter;
    /**
     * Current event id from ORMInfo; the close item and onRegistrationClosedShowExit treat null or
     * empty as having no event.
     */
    String eventId;

    private WebView tabWebView;

    /**
     * Set to this only at the end of onCreate, so it is still null while the presenter callbacks
     * run from onCreate; the menu listener and onRegistrationClosedShowExit read it later.
     */
    private Activity activity;
    private MenuItem menuFilterItem;

    /**
     * Read by onCreateOptionsMenu each time the menu is built; it stays false until the page
     * reports registration closed, so the close item starts hidden.
     */
    boolean filterMenuVisible = false;

    private IAttendeeRepository attendeeRepository;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRegistrationWebBinding activityRegistrationWebBinding = DataBindingUtil.setContentView(this, R.layout.activity_registration_web);
        tabWebView = activityRegistrationWebBinding.registrationWebview;
        //get current event id
        eventId = ORMInfo.getInstance(this).getCurrentEvent();

        attendeeRepository = new ORMAttendee(RegistrationActivity.this);
        presenter = new RegistrationPresenter(eventId, this, attendeeRepository, this);
        // OnViewCreated runs every setup step and the first page load synchronously, so tabWebView
        // must be assigned before this call.
        presenter.OnViewCreated();
        activity = this;
    }


    @Override
    public void setUpActionBar() {
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        hideMenuIcon();
    }

    /**
     * Left empty because this screen has no progress indicator; showProgressBar and
     * closeProgressBar are empty for the same reason.
     */
    @Override
    public void setUpProgressBar() {

    }

    @Override
    public void setUpWebClient() {
        // With multiple windows enabled, window.open and target=_blank links reach onCreateWindow
        // below instead of loading in place.
        tabWebView.getSettings().setSupportMultipleWindows(true);
        tabWebView.getSettings().setJavaScriptEnabled(true);
        tabWebView.getSettings().setAllowContentAccess(true);
        // File access is off while content access stays on, so pages can't read local files
        // through file: URLs.
        tabWebView.getSettings().setAllowFileAccess(false);
        tabWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        tabWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tabWebView.getSettings().setDomStorageEnabled(true);
        tabWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        tabWebView.getSettings().setBuiltInZoomControls(true);
        tabWebView.getSettings().setSupportZoom(true);
        tabWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tabWebView.getSettings().setBuiltInZoomControls(true);
        tabWebView.getSettings().setSaveFormData(true);
        // Registered before the presenter's first loadUrl, so the page's JavaScript can call
        // window.Android.callBackApplication to report its result; this activity is both the host
        // and the close listener.
        final WebAppInterface webAppInterface = new WebAppInterface(eventId, this, this);
        tabWebView.addJavascriptInterface(webAppInterface, "Android");
        tabWebView.getSettings().setDomStorageEnabled(true);

        tabWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Popup requests, which are enabled by setSupportMultipleWindows above, open the
                // link under the last touch in another app. If startActivity fails, for example
                // because no app handles the link, the failure is ignored; with no link under the
                // touch nothing opens.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                if (data == null) return false;

                Context context = view.getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                try {
                    context.startActivity(browserIntent);
                } catch (Exception e) {

                }
                // Returning false tells the WebView that no window was created, so the popup
                // itself is dropped once the external app has been asked to open the link.
                return false;
            }
        });

        tabWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both the finished and the failed cases call closeProgressBar, which does nothing
                // in this activity.
                closeProgressBar();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Context context = view.getContext();
                // Reports the WebView's error description to the user as a short toast.
                Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
                closeProgressBar();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegating to the default keeps every navigation, links included, inside this
                // WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public void closeProgressBar() {

    }

    @Override
    public void initListView() {

    }

    @Override
    public void RefreshUIBanner(Intent intent) {

    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void unregisterBanner() {

    }

    @Override
    public void setUpBanner() {

    }

    @Override
    public void setUpMenuButtons() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void loadUrlOnWebview(String url) {
        // Loads the URL with the extra HTTP headers built by Utils.getHeaders, which loadUrl sends
        // with this request.
        tabWebView.loadUrl(url, Utils.getHeaders(null, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        // The item is looked up by id in the shared main menu. Its visibility follows
        // filterMenuVisible, so it only appears after invalidateOptionsMenu rebuilds the menu. Its
        // icon is a close glyph tinted with the event's bar colour.
        menuFilterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        menuFilterItem.setVisible(filterMenuVisible);
        menuFilterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.main.R.drawable.ic_close_black_24dp), eventId, getApplicationContext()));
        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // With an event id, the user goes to the main menu and this activity stays open.
                // Without one, DoRouting picks the next screen, the stored failure counter is
                // reset to 0 so a later registration counts afresh, and this activity finishes.
                if (eventId != null && !eventId.equals("")) {
                    RoutingManager.getInstance().openMainMenuActivity(activity);
                } else {
                    new DoRouting(activity).getDestiny();
                    Preferences.put("onRegistrationProcess", 0, activity);
                    finish();
                }
                // Returning false does not consume the click, so normal menu dispatch still runs
                // after this listener.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuClicked() {
    }

    @Override
    public void onRegistrationClosedShowExit() {
        // The flag must be set before invalidateOptionsMenu, because the rebuild calls
        // onCreateOptionsMenu, which reads it to show the close item.
        filterMenuVisible = true;
        activity.invalidateOptionsMenu();
        // With an event id, the main menu also opens at once; without one, the user has to press
        // the close item.
        if (eventId != null && !eventId.equals("")) {
            RoutingManager.getInstance().openMainMenuActivity(activity);
        }
    }
}
