/*
 * Shows the event's one-to-one meetings page in a WebView and turns meeting links found there into
 * in-app meeting screens. A presenter gets this fragment as its view and is told when the view and
 * the menu exist; the fragment's OneTwoOneView methods set up the action bar, progress dialog,
 * WebView client and page load. Page loads carry authentication headers. Links that the meeting-id
 * parser accepts open the meeting route instead of loading, and links that ask for a new window go
 * to an external app.
 */
package com.jalnono.oneTwoOne;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.repositories.defaultrep.DefaultVideoCallRepository;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.useCases.meet.FetchVideoCallInfo;
import com.jalnono.eccore.useCases.meet.GetMeetIdFromValidURL;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.databinding.FragmentOneTwoOneBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.meet.MeetRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment that shows the one-to-one meetings page in a WebView.
 */
public class OneTwoOneFragment extends BaseFragment implements IMenuIconActionBar, OneTwoOneView {

    // Tag
    public static final String TAG =
            OneTwoOneFragment.class.getSimpleName();

    /**
     * Event id read from the arguments in onCreate; it fills the page address, the analytics
     * calls, the title and the cache key.
     */
    private String mEventId;
    /**
     * Created by setUpProgressBar; until then showProgressBar and closeProgressBar do nothing,
     * because both check for null.
     */
    private ProgressDialog mProgressDialog;
    private Context mContext;
    private WebView tabWebView;
    /**
     * Throws for a URL that is not a valid meeting link, and shouldInterruptLinkOnClick relies on
     * that to tell meeting links apart.
     */
    private GetMeetIdFromValidURL getMeetIdFromValidURL;
    private MeetRouter meetRouter;
    private OneTwoOnePresenter presenter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g.
     * upon screen orientation changes).
     */
    public OneTwoOneFragment() {
    }

    public static OneTwoOneFragment newInstance(String eventId) {
        OneTwoOneFragment fragment = new OneTwoOneFragment();
        Bundle args = new Bundle();

        args.putString(StaticResources.FRAGMENT_ONETWOONE_PARAM_EVENTID, eventId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }

        setFirebaseAnalitycs(mEventId, "");

        mContext = getActivity();
        getMeetIdFromValidURL = new GetMeetIdFromValidURL();

        DefaultVideoCallRepository defaultVideoCallRepository = new DefaultVideoCallRepository(getActivity());
        FetchVideoCallInfo fetchVideoCallInfo = new FetchVideoCallInfo(defaultVideoCallRepository);
        meetRouter = new MeetRouter(getActivity(),fetchVideoCallInfo,3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentOneTwoOneBinding fragmentOneTwoOneBinding = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_one_two_one, container, false);

        // Assigned before the presenter is created and notified, so any view method the presenter
        // triggers already finds the WebView set.
        tabWebView = fragmentOneTwoOneBinding.onetwooneWebview;

        presenter = new OneTwoOnePresenter(this);
        presenter.OnViewCreated();

        // Removes the cached "C_ONE" entry for this event each time the view is created.
        ORMCache.getInstance(getActivity()).deleteCache("C_ONE",mEventId);

        return fragmentOneTwoOneBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        // The shared main menu is inflated, but its filter item is hidden, so this page offers no
        // filter action.
        searchItem.setVisible(false);

        presenter.OnMenuCreated();

    }

    @Override
    public void setUpActionBar() {
        setFirebaseAnalitycs(mEventId, "");

        hideActionbar(false);
        setHasOptionsMenu(true);

        setActionBarStyle(mEventId,this.getContext());

        ActionBar invertedActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        setTitle("121",mEventId,invertedActionBar ,0);

    }

    @Override
    public void setUpMenuButtons() {

        ActionBar invertedActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        setTitle("121",mEventId,invertedActionBar ,0);

        setMenuIcon(invertedActionBar, this);

        ImageView myScheduleButton = invertedActionBar.getCustomView().findViewById(R.id.action_bar_btn);
        myScheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queues the like request with no listener, so its result is never observed, then
                // closes the hosting activity right away.
                VolleyConnector.getInstance(v.getContext()).addToRequestQueue(LikeService.getSessionLikeRequest(v.getContext(), null, mEventId));

                OneTwoOneFragment.this.getActivity().finish();
            }
        });
    }

    @Override
    public void initListView() {

    }

    @Override
    public void setUpBanner() {

    }

    @Override
    public void setUpProgressBar() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getActivity().getString(com.jalnono.main.R.string.loadingData));
        // Cancelable, so the user can dismiss the dialog while the page is still loading.
        mProgressDialog.setCancelable(true);
    }

    @Override
    public void showProgressBar() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Override
    public void closeProgressBar() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void loadUrlOnWebview() {
        String strurl =String.format("https://events.example/api/v2/events/%s/onetoone/autologin",mEventId);
        // loadUrl sends these extra headers only with this first request, not with the page's
        // later navigations.
        Map<String, String> headers = Utils.getHeaders(null,getContext());
        tabWebView.loadUrl(strurl, headers);
    }

    @Override
    public void setUpWebClient() {
        // JavaScript and DOM storage are enabled for the page, while file access from the page and
        // from file URLs stays off.
        tabWebView.getSettings().setJavaScriptEnabled(true);
        tabWebView.getSettings().setAllowContentAccess(true);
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
        tabWebView.getSettings().setDomStorageEnabled(true);

        tabWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(final WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                // The link comes from the hit test of the last touch, not from resultMsg, and is
                // handed to whichever app handles viewing it.
                String valretunr = view.getHitTestResult().getExtra();
                Context context = view.getContext();

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(valretunr));

                try {
                    context.startActivity(browserIntent);
                }
                catch (Exception e) {
                    // no app installed to handle the link
                }

                // Returning false tells the WebView no new window was created, so the page stays
                // as it is while the link opens outside.
                return false;
            }
        });

        tabWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closing here and in onReceivedError dismisses the dialog whether the load ends
                // normally or with an error.
                closeProgressBar();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // A meeting link is consumed here and routed in-app; any other URL falls through
                // to the default handling and loads in the WebView.
                if(shouldInterruptLinkOnClick(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();

                closeProgressBar();

            }
        });


    }

    /**
     * Returns true only if the parse and the routing both finish without throwing; any exception
     * from either means the link is loaded normally.
     */
    private boolean shouldInterruptLinkOnClick(String url) {
        try {
            showMeet(getMeetIdFromValidURL.execute(url));
            return true;
        } catch (Exception ignoredException) {
            return false;
        }
    }

    private void showMeet(String meetId) {
                RoutingManager.getInstance().openActivityAndHomeActivity(getActivity(),true,true, meetId, 1, null);
    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void unregisterBanner() {

    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public void RefreshUIBanner(final Intent data) {

    }

    public void onBackPressed() {
        // Steps back in the WebView's own history; it is not an override, so the host activity has
        // to call it.
        tabWebView.goBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the only one handled; any other result is ignored.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // On a grant the page is reloaded, but with headers built here: a bearer token
                    // from the token store and a signature from the "aut" preference, empty when
                    // that preference is unset.
                    String strurl =String.format("https://events.example/api/v2/events/%s/onetoone/autologin",mEventId);

                    Map<String, String> header = new HashMap<>();
                    String aut = Preferences.getString("aut", "", mContext);
                    header.put("authorization", "Bearer " + ORMToken.getInstance(mContext).getToken());
                    header.put("signature", aut);

                    tabWebView.loadUrl(strurl, header);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass call.
        super.onResume();
    }
}
