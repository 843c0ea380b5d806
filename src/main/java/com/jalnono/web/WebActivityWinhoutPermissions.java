/*
 * Shows one web page in a full-screen activity, taking the URL, event id, title and a numeric
 * back-navigation source from the launching intent's extras. When a user record exists, the page
 * is requested through the white-label redirect endpoint with bearer-token and signature headers;
 * otherwise the raw URL is loaded. Each link the page follows is first offered to
 * GetMeetIdFromValidURL, and a recognised meet link is routed away instead of loaded. The chrome
 * client swaps the WebView for customViewContainer during full-screen video, and mCustomView is
 * the shared flag that onKeyDown, onStop and hideCustomView read to undo that swap.
 */
package com.jalnono.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.repositories.defaultrep.DefaultVideoCallRepository;
import com.jalnono.eccore.useCases.meet.FetchVideoCallInfo;
import com.jalnono.eccore.useCases.meet.GetMeetIdFromValidURL;
import com.jalnono.eccore.useCases.shared.GetBaseWLUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.meet.MeetRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebActivityWinhoutPermissions extends BaseActivity implements IMenuIconActionBar {
    /**
     * Event id from the extras; it is used for styling, analytics, the redirect path and the
     * screens opened on back.
     */
    private String mEventId;
    private myWebViewClient mWebViewClient;
    private myWebChromeClient mWebChromeClient;
    private FrameLayout customViewContainer;
    private WebView webView;
    /**
     * Non-null only while a full-screen view from the page is attached to customViewContainer.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Holds the raw URL from the extras, but when a user exists onCreate replaces it with its
     * URL-encoded form, which is the value showMeet later forwards.
     */
    private String mUrlWeb;
    /**
     * Kept from onCreate so onBackPressed can read the exhibitor, speaker or sponsor again.
     */
    private Bundle extras;
    /**
     * Selects the screen onBackPressed opens. Values 0 to 6 are handled, and any other value falls
     * through to the default back behaviour.
     */
    private int from;
    private String title;
    private Attendee attendee;
    private Context context;
    private Exhibitor exhibitor;
    private boolean isGame;
    private GetMeetIdFromValidURL getMeetIdFromValidURL;
    private MeetRouter meetRouter;

    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the navigation was consumed, so a meet link never
            // loads inside this page.
            if (shouldInterruptLinkOnClick(url)){
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Treats any exception from the meet-id use case, or from routing, as "not a meet link" and
     * returns false so the WebView loads the URL normally.
     */
    private boolean shouldInterruptLinkOnClick(String url) {
        try {
            String meetId = getMeetIdFromValidURL.execute(url);
            showMeet(meetId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void showMeet(String meetId) {
        // Passes this screen's event id, URL and source along so the routed destination gets the
        // same context this activity was opened with.
        Bundle extras = new Bundle();
        extras.putString("eventId", mEventId);
        extras.putString("mUrlWeb",mUrlWeb);
        extras.putInt("from", from);
        RoutingManager.getInstance().openActivityAndHomeActivity(this, true,true,meetId,3,extras);
    }

    class myWebChromeClient extends WebChromeClient {

        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The action bar is hidden before delegating, so this orientation-aware entry point
            // behaves like the two-argument one.
            hideActionbar(true);
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is allowed. A second request is refused at once through its own
            // callback so the page does not wait on it.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Full-screen video is forced to landscape, and onHideCustomView restores portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            hideActionbar(true);
            mCustomView = view;
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when nothing is shown, so repeated calls from back handling and onStop
            // do nothing beyond the base call.
            if (mCustomView == null)
                return;

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            hideActionbar(false);
            webView.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);
            mCustomView.setVisibility(View.GONE);
            customViewContainer.removeView(mCustomView);
            // The page is told the view is gone only after it has been detached, and the field is
            // cleared last so inCustomView stays true until teardown ends.
            customViewCallback.onCustomViewHidden();
            mCustomView = null;
        }
    }

    public void hideCustomView() {
        // Portrait and the action bar are restored even when no custom view is showing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideActionbar(false);
        mWebChromeClient.onHideCustomView();
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    @Override
    public void onBackPressed() {
        switch (from){
            case 0:
                RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 1:
                this.finish();
                break;
            case 2:
                // With extras but no exhibitor, nothing is opened here and only the default back
                // behaviour below runs.
                if (extras!=null){
                    Exhibitor exhibitor = (Exhibitor) extras.get("exhibitor");
                    // A missing "isgame" flag defaults to false.
                    Boolean isgame = extras.getBoolean("isgame",false);
                    if (exhibitor!=null){
                        RoutingManager.getInstance().openExhibitorsDetail(exhibitor, WebActivityWinhoutPermissions.this.context, mEventId, 0, null,isgame);
                    }
                }else{
                    RoutingManager.getInstance().openMainMenuActivity(this);
                }
                break;
            case 3:
                if (extras!=null){
                    Speaker speaker = (Speaker) extras.get("speaker");
                    if (speaker!=null){
                        RoutingManager.getInstance().openSpeakerDetailActivity(context,speaker,false);
                    }
                }else{
                    RoutingManager.getInstance().openMainMenuActivity(this);
                }
                break;
            case 4:
                if (extras!=null){
                    Sponsor sponsor = (Sponsor) extras.get("sponsor");
                    if (sponsor!=null){
                        RoutingManager.getInstance().openSponsorDetailActivity(context,sponsor.getId(),false);
                    }
                }else{
                    RoutingManager.getInstance().openMainMenuActivity(this);
                }
                break;
            case 5:
                RoutingManager.getInstance().openEmptyActivityAndMyprofileFragment(context);
                break;
            case 6:
                RoutingManager.getInstance().openAttendeeDetailActivity(context,mEventId,WebActivityWinhoutPermissions.this.attendee,111,WebActivityWinhoutPermissions.this.exhibitor,isGame);
                break;
        }
        // Runs after every case, so the activity is also popped or finished after the routed
        // screen is opened.
        super.onBackPressed();
    }


    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);
        extras = getIntent().getExtras();
        if (extras!=null){
            mEventId = extras.getString("eventId");
            mUrlWeb = extras.getString(StaticResources.FRAGMENT_WEB_PARAM_WEB);
            title = extras.getString("title");
            attendee =  (Attendee) extras.getSerializable("attendee");
            from = extras.getInt(StaticResources.WEB_FROM);
            // get returns null for an absent key, and this check avoids unboxing null into the
            // primitive.
            if (extras.get("isgame") == null){
                isGame = false;
            }else{
                isGame = (boolean) extras.get("isgame");
            }
            exhibitor = (Exhibitor) extras.get("exhibitor");
        }
        context = this;
        customViewContainer = findViewById(R.id.customViewContainer);
        webView = findViewById(R.id.webView);
        mWebViewClient = new myWebViewClient();
        webView.setWebViewClient(mWebViewClient);
        getMeetIdFromValidURL = new GetMeetIdFromValidURL();
        DefaultVideoCallRepository videoCallRepository = new DefaultVideoCallRepository(this);
        FetchVideoCallInfo fetchVideoCallInfo = new FetchVideoCallInfo(videoCallRepository);
        meetRouter = new MeetRouter(this, fetchVideoCallInfo, 3);


        mWebChromeClient = new myWebChromeClient();

        webView.setWebChromeClient(mWebChromeClient);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // let JavaScript open windows
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSaveFormData(true);
        // A stored user means the page is opened through the authenticated redirect, with the
        // token and the saved "aut" signature sent as request headers.
        if (ORMUser.getInstance(this).getUser()!=null){
            GetBaseWLUseCase getBaseWLUseCase = new GetBaseWLUseCase(context);
            Map<String, String> headersMap = new HashMap<String, String>();
            String temSignature = Preferences.getString("aut", "", this);
            headersMap.put("authorization", "Bearer " + ORMToken.getInstance(this).getToken());
            headersMap.put("signature", temSignature);
            String mEnconde = mUrlWeb;
            try {
                // The destination is URL-encoded so it survives as one query value. For example,
                // "x y/z" becomes "x+y%2Fz", giving ".../redirect/<eventId>?destiny=x+y%2Fz". If
                // encoding throws, mEnconde is still the raw URL and is loaded with the headers.
                mUrlWeb = URLEncoder.encode(mEnconde, "UTF-8");
                mEnconde = String.format(getBaseWLUseCase.execute()+"/api/v2/apps/%s/redirect/%s?destiny=%s","341", mEventId, mUrlWeb);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            webView.loadUrl(mEnconde,headersMap);

        }else{
            webView.loadUrl(mUrlWeb);
        }
        setFirebaseAnalitycs(mEventId,"");
        hideActionbar(false);
        Utils.setStatusBarCustomColor(this,mEventId);
        setActionBarStyle(mEventId, this);
        ActionBar ab = getSupportActionBar();
        // This runs after setActionBarStyle and dereferences the action bar's custom view, so it
        // depends on that view being in place.
        TextView title = (TextView) getSupportActionBar().getCustomView().findViewById(com.jalnono.eccore.R.id.title_text_2);
        title.setTextColor(Styles.getInstance().getBarTintColor(mEventId));
        title.setText(this.title);
        setMenuIcon(ab, this, mEventId);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the page's history, then leaves full-screen video. Only when
            // neither applies does it reach the base handler and so onBackPressed's routing.
            if (mCustomView == null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onMenuClicked() {
        onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the WebView's animations and similar processing together with the activity, and
        // onResume restarts them.
        webView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving full-screen here means the activity comes back showing the portrait WebView
        // rather than a stale video view.
        if (inCustomView()) {
            hideCustomView();
        }
    }
}
