/*
 * Shows the login form and passes each user action to a LoginPresenter that holds this fragment as
 * its LoginView. onCreateView builds the presenter with the user, term and online repositories,
 * the user and config stores, and a response handler whose branches choose what follows a login
 * answer. userLoginData is the form model shared by the layout and the click handlers.
 * initMailAndPassword creates it, and the forgot link and the client dialog read it when tapped.
 * The event id from the arguments styles the bars and the login image.
 */
package com.jalnono.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultUserRepository;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentLoginBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Mail and password login form (layout fragment_login). The login button is bound to
 * presenter.login(userLoginData); a successful login (code 18) saves the online status and asks
 * for the event list, whose answer runs the entrance decision.
 */
public class LoginFragment extends BaseFragment implements LoginView {

    /**
     * Argument keys. newInstance writes them and onCreate reads the same keys back.
     */
    private static final String ARG_EVENT_ID = "eventId";
    private static final String ARG_EVENT_CATEGORY = "eventCategory";

    private FragmentLoginBinding dataBinding;
    private LoginPresenter presenter;
    /**
     * Null until initMailAndPassword creates it and binds it to the layout.
     */
    private UserLoginData userLoginData;
    private String eventId;
    private String eventCategory;

    public LoginFragment() {
    }

    /**
     * Use this factory instead of the constructor. The framework keeps the arguments Bundle when
     * it recreates the fragment, so the ids survive recreation.
     */
    public static LoginFragment newInstance(String eventId, String eventCategory) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        args.putString(ARG_EVENT_CATEGORY, eventCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and every later use of eventId gets null.
        if (getArguments() != null) {
            eventId = getArguments().getString(ARG_EVENT_ID);
            eventCategory = getArguments().getString(ARG_EVENT_CATEGORY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // The presenter must exist before setPresenter below, so the layout's login button is
        // bound to a real presenter.
        presenter = new LoginPresenter(this, eventId,
                new FirebaseUserOnlineRepository(getActivity()),
                new DefaultUserRepository(getActivity()),
                ORMUser.getInstance(getActivity()),
                new DefaultTermRepository(getActivity()),
                ORMConfig.getInstance(getActivity()),
                new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object response, int code) {
                        // The handler reads the presenter field only when an answer arrives, and
                        // the field is assigned by then.
                        if (code == 18) {
                            // Logged in: the event list is requested next.
                            presenter.onLoggingDoneSuccessfull();
                        } else {
                            // Any code other than 18 marks the request as done and goes straight
                            // to routing, skipping the event list step.
                            presenter.onLoggingRequestDone();
                            presenter.doRouting();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // An error also marks the request as done first, then passes the message
                        // to the presenter.
                        presenter.onLoggingRequestDone();
                        presenter.onUserError(error);
                    }
                },
                getActivity());
        // The presenter goes into the binding before OnViewCreated runs, so the layout's handlers
        // never see a null presenter.
        dataBinding.setPresenter(presenter);
        presenter.OnViewCreated();
        return dataBinding.getRoot();
    }

    @Override
    public void setUpActionBar() {
        // The event id chooses the colours of the action bar and the status bar.
        setActionBarStyle(eventId);
        Utils.setStatusBarCustomColor(getActivity(), eventId);
        setTitle(getString(R.string.navbar_log_in), 0);
    }

    /**
     * The banner, list and progress bar steps of the view contract have nothing to do on this
     * screen, so their bodies are empty.
     */
    @Override
    public void setUpBanner() {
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
    public void initForgotLinkView() {
        dataBinding.loginForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the mail held in userLoginData at the moment of the tap, so the recover
                // screen starts with the current value.
                presenter.onRecoverPasswordClicked(userLoginData.getUsermail());
            }
        });
    }

    @Override
    public void initEyeView() {
        // Checked shows the password in clear text.
        dataBinding.togglePass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                dataBinding.inputPassword.setInputType(checked
                        ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Changing the input type moves the cursor, so it is put back after the last
                // character.
                dataBinding.inputPassword.setSelection(dataBinding.inputPassword.length());
            }
        });
    }

    @Override
    public void initButtonLogin() {
        // Enabled at start. The presenter can switch the same button through enableButtonLogin.
        dataBinding.btnLogin.setEnabled(true);
    }

    @Override
    public void initImageLogin() {
        dataBinding.loginImgLogin.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_default), eventId);
    }

    @Override
    public void initLabelView() {
        // Shows the saved app_version preference, or an empty label if it was never saved.
        dataBinding.versionLabel.setText(Preferences.getString("app_version", "", getActivity()));
    }

    @Override
    public void initPoweredBy() {
        dataBinding.powered.setVisibility(View.VISIBLE);
    }

    @Override
    public void initMailAndPassword() {
        // Each call replaces the model and rebinds it, so any earlier form values are dropped.
        userLoginData = new UserLoginData();
        dataBinding.setUserLoginData(userLoginData);
    }

    @Override
    public void initEmailAndPassword() {
        // Runs the presenter's initMailAndPassword.
        presenter.initMailAndPassword();
    }

    @Override
    public void enableButtonLogin(boolean show) {
        dataBinding.btnLogin.setEnabled(show);
    }

    @Override
    public void setUpProgressBar() {
    }

    @Override
    public void showProgressBar(String label) {
        showProgressWithContext(label, "", getActivity());
    }

    @Override
    public void dismissProgressBar() {
        dismissProgress();
    }

    @Override
    public void navigateToRecoverPassword(String username) {
        RoutingManager.getInstance().openRecoverPassword(getActivity(), getActivity().getSupportFragmentManager(), username, false);
    }

    @Override
    public void showAlert(String alertMessage) {
        super.showAlert(alertMessage);
    }

    @Override
    public void showSelectClientDialog(List<String> clients) {
        // The list is copied into an ArrayList because newInstance takes that type.
        ListFragmentDialog dialog = ListFragmentDialog.newInstance(getString(R.string.select_a_client), new ArrayList<>(clients));
        dialog.setListener(new ListFragmentDialog.Listener() {
            @Override
            public void onListItemClick(int clickedItemIndex) {
                // The presenter turns the tapped position into a client id, then login runs again
                // with the same form data and that client.
                presenter.login(userLoginData, presenter.getClientId(clickedItemIndex));
            }
        });
        dialog.show(getActivity().getFragmentManager(), "ListFragmentDialog");
    }
}
