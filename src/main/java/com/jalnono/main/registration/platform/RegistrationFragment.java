/*
 * Fragment form of the registration screen, loading the page for an event id passed in its
 * arguments. onCreateView builds a RegistrationPresenter, whose OnViewCreated sets up the action
 * bar, the WebView and a cancelable ProgressDialog, shows the dialog and starts the load before
 * the view is returned. The dialog is dismissed when a page finishes or fails, and again on
 * destroy. The options menu hides its filter item and has the presenter wire the custom action bar
 * button, which sends a like request and finishes the host activity. A granted permission request
 * with code 1 loads an autologin page with token headers instead.
 */
package com.jalnono.main.registration.platform;

import android.app.Dialog;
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
import com.jalnono.eccore.database.IAttendeeRepository;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.databinding.FragmentOneTwoOneBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.HashMap;
import java.util.Map;

public class RegistrationFragment extends BaseFragment
        implements IMenuIconActionBar,
        RegistrationView {
    public static final String TAG = RegistrationFragment.class.getSimpleName();

    private WebView tabWebView;

    private Context mContext;
    /**
     * Created in setUpProgressBar and null until then, which is why showProgressBar and
     * closeProgressBar check it first.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Stays null when the fragment has no arguments; String.format then writes the text null into
     * any URL built from it.
     */
    private String mEventId;

    private IAttendeeRepository attendeeRepository;
    private RegistrationPresenter presenter;

    public RegistrationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RegistrationFragment.
     */
    public static RegistrationFragment newInstance(String eventId) {
        // The event id goes into the arguments bundle, which the system restores when it recreates
        // the fragment, so pass it through this method rather than the constructor.
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StaticResources.FRAGMENT_ONETWOONE_PARAM_EVENTID, eventId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FragmentOneTwoOneBinding fragmentOneTwoOneBinding = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_one_two_one, container, false);
        tabWebView = fragmentOneTwoOneBinding.onetwooneWebview;
        attendeeRepository = new ORMAttendee(getContext());
        // Creating the presenter runs every setup callback and the first load right here, so
        // tabWebView must be assigned first and the fragment must already be attached to its
        // activity.
        presenter = new RegistrationPresenter(mEventId, this, attendeeRepository, getContext());
        presenter.OnViewCreated();

        // Removes the cached C_ONE entry for this event each time the view is created.
        ORMCache.getInstance(getActivity()).deleteCache("C_ONE", mEventId);

        return fragmentOneTwoOneBinding.getRoot();
    }


    @Override
    public void setUpActionBar() {
        setFirebaseAnalitycs(mEventId, "");
        hideActionbar(false);
        // Enables onCreateOptionsMenu below, which in turn has the presenter call
        // setUpMenuButtons; the title set here is set again there.
        setHasOptionsMenu(true);
        setActionBarStyle(mEventId, getContext());
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("121", mEventId, actionBar, 0);
    }

    @Override
    public void setUpProgressBar() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getActivity().getString(com.jalnono.main.R.string.loadingData));
        // Cancelable, so the user can dismiss it with back during a load; otherwise onPageFinished
        // or onReceivedError dismisses it.
        mProgressDialog.setCancelable(true);
    }

    @Override
    public void setUpWebClient() {
        tabWebView.getSettings().setSupportMultipleWindows(true);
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
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Popups open the link under the last touch in another app through ACTION_VIEW.
                // Failures of startActivity are swallowed. Returning false means the WebView opens
                // no window of its own.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();

                Context context = view.getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                try {
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                }
                return false;
            }
        });

        tabWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // There is no shouldOverrideUrlLoading override, so every navigation loads in this
                // WebView and each finished page dismisses the dialog.
                closeProgressBar();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the error description as a short toast and dismisses the dialog so it
                // doesn't stay up after a failed load.
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                closeProgressBar();
            }
        });
    }

    @Override
    public void closeProgressBar() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void initListView() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 1 is handled; any other code leaves the switch without doing anything.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // On a grant, this loads the event's autologin page. The stored token goes in
                    // a Bearer authorization header and the stored aut preference goes in a
                    // signature header. Only the first grant result is checked.
                    String url = String.format("https://events.example/api/v2/events/%s/onetoone/autologin", mEventId);
                    Map<String, String> headers = new HashMap<>();
                    String aut = Preferences.getString("aut", "", getContext());
                    String auth = ORMToken.getInstance(getContext()).getToken();
                    headers.put("authorization", "Bearer " + auth);
                    headers.put("signature", aut);
                    tabWebView.loadUrl(url, headers);

                }
                return;
            }
        }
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
        // Requires the host to be an AppCompatActivity whose custom action bar view contains
        // action_bar_btn; setMenuIcon runs before that view is read.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("121", mEventId, actionBar, 0);
        setMenuIcon(actionBar, this);
        View view = actionBar.getCustomView();
        ImageView actionButton = view.findViewById(R.id.action_bar_btn);
        actionButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Queues a like request for this event on the shared Volley queue, then
                        // finishes the host activity at once without waiting for the response.
                        VolleyConnector.getInstance(v.getContext()).addToRequestQueue(LikeService.getSessionLikeRequest(v.getContext(), null, mEventId));
                        getActivity().finish();
                    }
                }
        );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        MenuItem menuItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        // The filter item is always hidden in this fragment; the presenter wires the action bar
        // button only once the menu has been built.
        menuItem.setVisible(false);
        presenter.OnMenuCreated();
    }

    @Override
    public void onMenuClicked() {
        // Opens the main menu without finishing the host activity.
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public void showProgressBar() {

        if (mProgressDialog != null) {
            mProgressDialog.show();
        }

    }

    /**
     * Not an override, so the host activity must forward back presses here; it steps back through
     * the WebView's own history.
     */
    public void onBackPressed() {
        tabWebView.goBack();
    }

    @Override
    public void loadUrlOnWebview(String url) {
        // Sends the extra headers from Utils.getHeaders with this request; the autologin load
        // builds its own headers instead.
        tabWebView.loadUrl(url, Utils.getHeaders(null, getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before the fragment is destroyed, so a dialog still showing isn't
        // left on the activity.
        closeProgressBar();
        super.onDestroy();
    }
}
