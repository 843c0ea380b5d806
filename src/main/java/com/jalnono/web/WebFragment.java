/*
 * Fragment that shows a URL from its arguments in a WebView, using the same authenticated redirect
 * with bearer-token and signature headers when a user record exists, but against a fixed host. Its
 * WebViewClient sends mailto: and tel: links to other apps, loads every other link in the same
 * WebView, and dismisses the progress dialog that onCreateView shows once a page finishes or
 * fails. Downloads are handed to an ACTION_VIEW intent, and page permission requests are denied.
 * The chrome client swaps the WebView for customViewContainer during full-screen video, and
 * mCustomView records whether that swap is active.
 */
package com.jalnono.web;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.utilities.Preferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebFragment extends BaseFragment implements IMenuIconActionBar {
    public final static String TAG = WebFragment.class.getSimpleName();
    LayoutInflater layoutInflater;
    private myWebChromeClient mWebChromeClient;
    private FrameLayout customViewContainer;

    private WebView tabWebView;
    /**
     * Non-null only while a full-screen view from the page is attached to customViewContainer.
     * inCustomView and onStop read it.
     */
    private View mCustomView;
    private String mUrlWeb;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Created and shown in onCreateView, then dismissed from the WebViewClient callbacks.
     */
    private ProgressDialog mProgressDialog;
    private String mEventId;
    private boolean isFullScreen = false;


    public WebFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a WebFragment for the given event and URL.
     *
     * @param uid - Id of the event.
     * @param urlWeb - URL to show.
     * @return The new WebFragment.
     */
    public static WebFragment newInstance(String uid, String urlWeb) {
        //Get a fragment instance
        WebFragment fragment = new WebFragment();
        // These keys are read back in onCreate, so the event id and URL survive fragment
        // recreation.
        Bundle bundle = new Bundle();
        bundle.putString(StaticResources.FRAGMENT_WEB_EVENTID, uid);
        bundle.putString(StaticResources.FRAGMENT_WEB_PARAM_WEB, urlWeb);
        fragment.setArguments(bundle);
        return fragment;
    }

    class myWebChromeClient extends WebChromeClient {

        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;

        @Override
        public View getVideoLoadingProgressView() {
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());

            }
            return mVideoProgressView;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // A second full-screen request is refused at once through its own callback, so only
            // one custom view is ever attached.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            tabWebView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when nothing is shown, so refreshWebClient and onStop can call this
            // freely.
            if (mCustomView == null)
                return;

            tabWebView.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);
            mCustomView.setVisibility(View.GONE);
            customViewContainer.removeView(mCustomView);
            // The page is notified only after the view has been detached. The field is cleared
            // last so inCustomView stays true until teardown is done.
            customViewCallback.onCustomViewHidden();
            mCustomView = null;
        }

    }

    class myWebViewClient extends WebViewClient {
        /**
         * Back-reference set by refreshWebClient before the client is installed. Every callback
         * dereferences it.
         */
        WebFragment fragment;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, so the WebView never navigates on its own. Other links
            // are reloaded through loadUrl without the authorization headers.
            if (url.startsWith("mailto:")) {
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                fragment.startActivity(i);
            } else if (url.startsWith("tel:")) {
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                fragment.startActivity(i);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs for each finished page, so the dialog is dismissed again on later navigations.
            fragment.mProgressDialog.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A failed load also closes the dialog, so it does not stay on screen after an error.
            fragment.mProgressDialog.dismiss();
        }
    }


    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the event id and URL stay null.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_WEB_EVENTID);
            mUrlWeb = getArguments().getString(StaticResources.FRAGMENT_WEB_PARAM_WEB);
        }
        setFirebaseAnalitycs(mEventId,"");
        hideActionbar(false);
        setActionBarStyle(mEventId, getContext());

        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        final LayoutInflater minflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        MenuItem searchMenu = menu.findItem(com.jalnono.main.R.id.s_action_search);

        MenuItem filterMenu = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        // The filter item is reused as a visible add button tinted with the event's bar colour.
        // Its listener returns false, so the click goes on to default handling.
        filterMenu.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_add_black_24dp), mEventId, getContext()));
        filterMenu.setVisible(true);
        filterMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                return false;
            }
        });
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Clears the title and installs the menu icon whose click reaches onMenuClicked.
        setTitle("", mEventId, ab, 0);
        setMenuIcon(ab, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        layoutInflater = inflater;
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_webview, container, false);
        tabWebView = view.findViewById(com.jalnono.main.R.id.webView);
        customViewContainer = view.findViewById(com.jalnono.main.R.id.customViewContainer);

        tabWebView.getSettings().setJavaScriptEnabled(true);
        tabWebView.getSettings().setAllowContentAccess(true);
        tabWebView.getSettings().setAllowFileAccess(true);
        tabWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        tabWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tabWebView.getSettings().setDomStorageEnabled(true);
        tabWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        tabWebView.getSettings().setBuiltInZoomControls(true);
        tabWebView.getSettings().setSupportZoom(true);
        // let JavaScript open windows
        tabWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tabWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        tabWebView.getSettings().setDomStorageEnabled(true);
        // The dialog is shown before any load starts. setContentView comes after show because
        // showing it first builds the default layout, which would otherwise replace the custom
        // one.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.show();
        mProgressDialog.setContentView(com.jalnono.main.R.layout.custom_progress_dialog);
        mProgressDialog.setCancelable(true);
        // Anonymous subclass that keeps the full-screen handling and denies every page request for
        // device resources such as camera or microphone.
        mWebChromeClient = new myWebChromeClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                request.deny();
            }
        };
        // Installs the WebViewClient before the first loadUrl below, so mailto:/tel: handling and
        // the dialog dismissal apply from the first page.
        refreshWebClient();
        Utils.setStatusBarCustomColor(getActivity(),mEventId);
        tabWebView.setWebChromeClient(mWebChromeClient);
        tabWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url1, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Downloads are passed to whatever app handles the URL. If no app can start, the
                // exception is swallowed and nothing happens.
                Uri source = Uri.parse(url1);
                Intent intent = new Intent(Intent.ACTION_VIEW, source);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivityForResult(intent, 1234);
                } catch (Exception ignored) {
                }
            }
        });
        if (ORMUser.getInstance(getContext()).getUser() != null) {
            Map<String, String> headersMap = new HashMap<String, String>();
            String temSignature = Preferences.getString("aut", "", getActivity());
            headersMap.put("authorization", "Bearer " + ORMToken.getInstance(getActivity()).getToken());
            headersMap.put("signature", temSignature);
            String mEnconde = mUrlWeb;
            try {
                // The destination is URL-encoded into the destiny parameter. For example, "x y/z"
                // becomes "x+y%2Fz". If encoding throws, the raw URL is loaded with the headers.
                mEnconde = String.format("https://portal.example/api/v2/apps/%s/redirect/%s?destiny=%s", "341", mEventId, URLEncoder.encode(mEnconde, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            tabWebView.loadUrl(mEnconde, headersMap);
        } else {
            tabWebView.loadUrl(mUrlWeb);
        }

        return view;
    }


    @Override
    public void onMenuClicked() {
        // The menu icon uses the host activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's animations and similar processing together with the fragment, and
        // onResume restarts them.
        tabWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        tabWebView.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaves full-screen video when the fragment stops, so it comes back showing the WebView.
        if (inCustomView()) {
            hideCustomView();
        }
    }

    public void refreshWebClient() {
        // goBack on an empty history does nothing. The new client gets its fragment reference
        // before it is installed, and hideCustomView only tears down a view that is actually
        // shown.
        tabWebView.goBack();
        myWebViewClient client = new myWebViewClient();
        client.fragment = this;
        tabWebView.setWebViewClient(client);
        hideCustomView();
    }
}
