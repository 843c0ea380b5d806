/*
 * Shows an event web page in a WebView, with full-screen video, file downloads and in-page link
 * handling. onCreate reads the URL, title, origin code and related objects from the intent and
 * configures the WebView. For a logged-in user it loads the page through the server redirect
 * endpoint with bearer and signature headers. While video plays, the chrome client swaps the
 * WebView for a container and forces landscape. The view client diverts links recognized as
 * meeting links to the video-call screen. Back first walks page history or leaves full screen,
 * then routes by the origin code.
 */
package com.jalnono.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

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

public class WebActivity extends BaseActivity implements IMenuIconActionBar {

    private FrameLayout customViewContainer;
    private WebView webView;
    private String mEventId; //Identificador del evento en el servidor de la aplicacion
    private String mUrlWeb;
    private String title;
    /**
     * Non-null only while a full-screen view from the page is shown; inCustomView and the back
     * handling both read it.
     */
    private View mCustomView;
    /**
     * The WebView's callback for the current full-screen view, which must be told when that view
     * is hidden.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    private myWebChromeClient mWebChromeClient;
    private myWebViewClient mWebViewClient;
    private Exhibitor exhibitor;
    /**
     * Kept so onBackPressed can later read the exhibitor, speaker or sponsor extras.
     */
    private Bundle extras;
    private Attendee attendee;
    private boolean isGame;

    /**
     * Origin code set by the caller. onBackPressed maps the values 0 to 6 to a destination, and
     * the code is 0 when the extra is absent.
     */
    private int from;
    private Context context;

    private GetMeetIdFromValidURL getMeetIdFromValidURL;
    private MeetRouter meetRouter;


    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);

        Bundle extras = getIntent().getExtras();
        this.extras = extras;
        if (extras != null) {
            mEventId = extras.getString("eventId");
            mUrlWeb = extras.getString(StaticResources.FRAGMENT_WEB_PARAM_WEB);
            title = extras.getString("title");
            this.attendee = (Attendee) extras.getSerializable("attendee");
            from = extras.getInt(StaticResources.WEB_FROM);
            // A missing extra means false; otherwise the stored Boolean is unboxed.
            if (extras.get("isgame") == null) isGame = false;
            else
                isGame = (boolean) extras.get("isgame");


            exhibitor = (Exhibitor) extras.get("exhibitor");

        }

        this.context = this;


        customViewContainer = findViewById(R.id.customViewContainer);

        webView = findViewById(R.id.webView);
        mWebViewClient = new myWebViewClient();
        webView.setWebViewClient(mWebViewClient);

        // Used by shouldInterruptLinkOnClick to pull a meeting id out of a clicked link.
        getMeetIdFromValidURL = new GetMeetIdFromValidURL();
        DefaultVideoCallRepository defaultVideoCallRepository = new DefaultVideoCallRepository(this);
        FetchVideoCallInfo fetchVideoCallInfo = new FetchVideoCallInfo(defaultVideoCallRepository);
        this.meetRouter = new MeetRouter(this, fetchVideoCallInfo, 3);

        mWebChromeClient = new myWebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);

        //Enable Javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // File and content URLs may load, but scripts running in file URLs get no access to other
        // file URLs or to any other origin.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Lets page scripts open new windows without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSaveFormData(true);


        // If write permission is already granted, the download listener is attached now. Otherwise
        // permission is requested with code 1, and the listener is attached from
        // onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setWebviewDownloadListener();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // A stored user means the session headers can be sent. Without one, the raw URL is loaded
        // with no headers.
        if (ORMUser.getInstance(this).getUser() != null) {
            GetBaseWLUseCase baseWLUseCase = new GetBaseWLUseCase(context);
            String uri_with_headers = mUrlWeb;
            Map<String, String> headers = new HashMap<>();
            // The signature comes from the "aut" preference.
            String signature = Preferences.getString("aut", "", this);
            ORMToken ormToken = ORMToken.getInstance(this);

            headers.put("authorization", "Bearer " + ormToken.getToken());
            headers.put("signature", signature);

            // The three placeholders take "341", the event id and the encoded destination. For
            // base B and event e7 the result is B/api/v2/apps/341/redirect/e7?destiny=<encoded
            // URL>.
            String path = "api/v2/apps/%s/redirect/%s?destiny=%s";
            try {
                // Encoding turns ":" into %3A, "/" into %2F and spaces into "+", which keeps the
                // destination inside one query value. After this line mUrlWeb holds the encoded
                // form, and that is what showMeet passes on.
                mUrlWeb = URLEncoder.encode(mUrlWeb, "UTF-8");
                uri_with_headers = String.format(baseWLUseCase.execute() + "/" + path, "341", mEventId, mUrlWeb);
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, uri_with_headers still holds the raw URL, and the raw URL is
                // loaded with the headers.
                e.printStackTrace();
            }

            webView.loadUrl(uri_with_headers, headers);
        } else
            webView.loadUrl(mUrlWeb);

        setFirebaseAnalitycs(mEventId, "");
        this.hideActionbar(false);
        Utils.setStatusBarCustomColor(this, mEventId);
        setActionBarStyle(mEventId, this);
        ActionBar actionBar = getSupportActionBar();
        // The action bar must have a custom view that holds title_text_2. Its text color follows
        // the event's bar tint, and its text is the title extra.
        TextView tv = (TextView) getSupportActionBar()
                .getCustomView().findViewById(com.jalnono.eccore.R.id.title_text_2);

        tv.setTextColor(Styles.getInstance().getBarTintColor(mEventId));
        tv.setText(this.title);
        setMenuIcon(actionBar, this, mEventId);

    }

    /**
     * Each download the page starts is handed to the system DownloadManager instead of being shown
     * in the WebView.
     */
    private void setWebviewDownloadListener() {
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Any "blob:" prefix is stripped so that DownloadManager receives a plain URL.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.replace("blob:", "")));
                request.setMimeType(mimeType);
                // The WebView's cookies and user agent are copied onto the request so the server
                // sees the same session as the page.
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading File...");
                // The same guessed file name serves as the notification title and as the file name
                // in the public Downloads folder.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // requestCode is not checked, so every permission result in this activity reaches the test
        // below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is attached when write permission is granted, or on systems where public
        // downloads do not need it.
        if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setWebviewDownloadListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is paused and resumed together with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends any full-screen video, so the layout and the portrait
        // orientation are restored on return.
        if (inCustomView()) hideCustomView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Outside full screen, back steps through page history. In full screen, it leaves full
        // screen. When neither applies, the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((mCustomView == null) && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if (inCustomView()) {
                hideCustomView();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Routes by origin code: 0 opens the main menu and 1 only finishes. 2 to 4 return to the
        // exhibitor, speaker or sponsor held in the extras, and open nothing when that object is
        // absent. 5 opens the profile screen and 6 the attendee detail. Any other code opens
        // nothing.
        switch (from) {
            case 0:
                RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 1:
                finish();
                break;
            case 2:
                if (this.extras != null) {
                    Exhibitor exhibitor = (Exhibitor) extras.get("exhibitor");
                    Boolean isGame = this.extras.getBoolean("isgame", false);
                    if (exhibitor != null)
                        RoutingManager.getInstance().openExhibitorsDetail(exhibitor, context, mEventId, 0, null, isGame);
                } else RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 3:
                if (this.extras != null) {
                    Speaker speaker = (Speaker) extras.get("speaker");
                    if (speaker != null)
                        RoutingManager.getInstance().openSpeakerDetailActivity(context, speaker, false);
                } else RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 4:
                if (this.extras != null) {
                    Sponsor sponsor = (Sponsor) extras.get("sponsor");
                    if (sponsor != null)
                        RoutingManager.getInstance().openSponsorDetailActivity(context, sponsor.getId(), false);
                } else RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 5:
                RoutingManager.getInstance().openEmptyActivityAndMyprofileFragment(context);
                break;
            case 6:
                RoutingManager.getInstance().openAttendeeDetailActivity(context, mEventId, attendee, 111, exhibitor, isGame);
                break;
        }
        // Runs after every case, so this activity also finishes after it opens the destination.
        super.onBackPressed();
    }


    @Override
    public void onMenuClicked() {
        // The menu icon behaves exactly like back.
        this.onBackPressed();
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * Resets the orientation and the action bar, then lets the chrome client remove the
     * full-screen view.
     */
    public void hideCustomView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideActionbar(false);
        mWebChromeClient.onHideCustomView();
    }


    class myWebChromeClient extends WebChromeClient {

        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // This variant hides the action bar and hands over to the two-argument version, which
            // ignores the requested orientation.
            WebActivity.this.hideActionbar(true);
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // A custom view is already showing: dismiss the new one right away.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Force Landscape Orientation
            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            WebActivity.this.hideActionbar(true);

            // The WebView is hidden and the page's view is placed in the container. The callback
            // is kept for onHideCustomView.
            mCustomView = view;
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {

            super.onHideCustomView();
            // Does nothing when no full-screen view is shown, so repeated calls have no effect.
            if (mCustomView == null)
                return;
            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WebActivity.this.hideActionbar(false);
            webView.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            customViewContainer.removeView(mCustomView);
            // Telling the WebView the view is gone and clearing mCustomView make inCustomView
            // false again, and a new full-screen view can then be shown.
            customViewCallback.onCustomViewHidden();
            mCustomView = null;

        }
    }

    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterruptLinkOnClick(url))
                return true;
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private boolean shouldInterruptLinkOnClick(String url) {
        try {
            // execute signals a URL that is not a meeting link by throwing. Any exception,
            // including one from showMeet, returns false, and the WebView then loads the link
            // normally.
            String meetId = getMeetIdFromValidURL.execute(url);
            this.showMeet(meetId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void showMeet(String meetId) {
        // The event id, the current mUrlWeb and the origin code are passed along with the meeting
        // id.
        Bundle extras = new Bundle();
        extras.putString("eventId", this.mEventId);
        extras.putString("mUrlWeb", this.mUrlWeb);
        extras.putInt("from", this.from);
        RoutingManager.getInstance().openActivityAndHomeActivity(this, true, true, meetId, 3, extras);
    }

}
