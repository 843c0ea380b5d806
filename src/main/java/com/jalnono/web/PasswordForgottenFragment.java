/*
 * Shows a web page inside a WebView for an event, created through newInstance with the event id
 * and URL. onCreate copies them from the arguments and asks to take part in the options menu.
 * onCreateView inflates the layout, shows a progress dialog and loads the URL. The WebViewClient
 * closes the dialog when the page finishes or fails. The menu hides its search and filter items,
 * and the menu icon hands navigation to DoRouting.
 */
package com.jalnono.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.entrance.DoRouting;

public class PasswordForgottenFragment extends BaseFragment implements IMenuIconActionBar {

    public static final String TAG = PasswordForgottenFragment.class.getSimpleName();


    LayoutInflater layoutInflater; //Instancia de layoutInflater para realizar el inflado de las views
    private WebView tabWebView;
    private ProgressDialog mProgressDialog;
    private String mUrlWeb;
    private String mEventId; //Identificador del evento en el servidor de la aplicacion


    /**
     * The two argument keys must match the ones read back in onCreate. Unlike constructor
     * parameters, arguments are kept when the fragment is recreated.
     */
    public static PasswordForgottenFragment newInstance(String eventid, String urlweb) {

        PasswordForgottenFragment fragment = new PasswordForgottenFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_WEB_EVENTID, eventid);
        args.putString(StaticResources.FRAGMENT_WEB_PARAM_WEB, urlweb);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments, both the event id and the URL stay null.
        if (getArguments() != null) {

            mEventId = getArguments().getString(StaticResources.FRAGMENT_WEB_EVENTID);
            mUrlWeb = getArguments().getString(StaticResources.FRAGMENT_WEB_PARAM_WEB);
        }
        //Firebase

        setFirebaseAnalitycs(this.mEventId, "");
        this.hideActionbar(false);
        setActionBarStyle(this.mEventId, getContext());
        // Without this call the host never calls onCreateOptionsMenu on this fragment.
        setHasOptionsMenu(true);

    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main, menu);
        final LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        MenuItem search = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem filter = menu.findItem(com.jalnono.main.R.id.s_action_filter);

        search.setVisible(false);
        filter.setVisible(false);
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        ActionBar mActionBar = ((AppCompatActivity) this.getActivity()).getSupportActionBar();
        setMenuIcon(mActionBar, this);

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        this.layoutInflater = inflater;
        View fragmentView = inflater.inflate(com.jalnono.main.R.layout.fragment_one_two_one, container, false);
        this.tabWebView = fragmentView.findViewById(com.jalnono.main.R.id.onetwoone_webview);
        this.tabWebView.getSettings().setJavaScriptEnabled(true);


        // The custom layout is set after show and replaces the default dialog content. Being
        // cancelable lets the back key close the dialog while the page is still loading.
        this.mProgressDialog = new ProgressDialog(getActivity());
        this.mProgressDialog.show();
        this.mProgressDialog.setContentView(com.jalnono.main.R.layout.custom_progress_dialog);
        this.mProgressDialog.setCancelable(true);

        // Both callbacks dismiss the same dialog, so it closes whether the page loads or fails.
        this.tabWebView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                mProgressDialog.dismiss();
            }

            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // The WebView's error description is shown to the user as a short toast.
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();

            }

        });

        // The load starts only after the client is attached, so this load's callbacks reach the
        // client.
        this.tabWebView.loadUrl(this.mUrlWeb);

        ActionBar actionBar = ((AppCompatActivity) this.getActivity()).getSupportActionBar();
        return fragmentView;
    }

    @Override public void onMenuClicked() {

        // A new DoRouting built on the host activity decides the destination.
        new DoRouting(getActivity()).getDestiny();
    }

    @Override public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the fragment's view when the user leaves
        // during a load.
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
    }
}
