/*
 * Runs the password step of login for an address chosen on an earlier screen. newInstance stores
 * the address and a show-OTP flag, and onCreate reads them back. onCreateView builds the view
 * model with this fragment as its ILoginPasswordView, binds it into the layout and wires three
 * actions: submit the password, switch to code login, or recover the password. The progress, alert
 * and client-picker methods are the callbacks this fragment exposes through that interface. When a
 * client is picked, the same password is submitted again with the chosen client id.
 */
package com.jalnono.login.loginPassword;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.components.items.ActionButton;
import com.jalnono.components.items.InputText;
import com.jalnono.components.utils.InputTextState;
import com.jalnono.components.utils.InputTextTypes;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.interfaces.ILoginPasswordView;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.login.LogInRouter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentLoginPasswordBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.main.login.ListFragmentDialog;
import com.jalnono.main.login.UserLoginData;

import java.util.ArrayList;

public class LoginPasswordFragment extends BaseFragment implements IMenuIconActionBar, ILoginPasswordView {

    /**
     * Defaults to empty and is replaced by the "user_mail" argument. It is reused for every login
     * attempt, for code login and for recovery.
     */
    String email = "";
    private FragmentLoginPasswordBinding dataBinding;
    private LoginPasswordViewModel viewModel;
    private LoginPasswordViewModelFactory viewModelFactory;
    private InputText passwordField;
    private ActionButton nextButton;
    private LinearLayoutCompat alternativeLogin;
    private RelativeLayout alternativeLoginLayout;
    private CustomImageView userLogoImage, keyIcon;
    private TextView forgotPassword, forgotPasswordText;
    private String eventId;
    private View accentView;
    private FrameLayout otp;
    /**
     * Decides whether the alternative code-login row is shown, and is passed on to password
     * recovery.
     */
    private boolean showOTP;

    /**
     * Must run after eventId is loaded, because the accent, button and link colours all come from
     * that event's primary colour.
     */
    private void initViews() {
        passwordField = dataBinding.passwordField;
        nextButton = dataBinding.nextButton;
        userLogoImage = dataBinding.loginImageDefault;
        accentView = dataBinding.accentView;
        alternativeLogin = dataBinding.alternativeLogin;
        alternativeLoginLayout = dataBinding.alternativeLoginLayout;
        keyIcon = dataBinding.keyIcon;
        forgotPassword = dataBinding.forgotPasswordLabel;
        otp = dataBinding.accentLayout;
        forgotPasswordText = dataBinding.forgotPasswordText;
        // The alternative row is removed with GONE rather than hidden, so it takes no space when
        // code login is not offered.
        if (showOTP) {
            alternativeLoginLayout.setVisibility(View.VISIBLE);
        } else {
            alternativeLoginLayout.setVisibility(View.GONE);
        }
        keyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_key), eventId);
        accentView.setBackgroundColor(Color.parseColor(Styles.getInstance().getPrimaryColorAsString(eventId)));
        nextButton.setButtonColor(Styles.getInstance().getPrimaryColorAsString(eventId));
        passwordField.setItemInputType(InputTextTypes.PASSWORD);
        userLogoImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_default), eventId);
        // Shows the toggle on the password field, which the line above switches to the password
        // input type.
        passwordField.showToggleButton(true);
        forgotPasswordText.setTextColor(Color.parseColor(Styles.getInstance().getPrimaryColorAsString(eventId)));
    }

    public static LoginPasswordFragment newInstance(String mail, boolean showOTP) {
        LoginPasswordFragment fragment = new LoginPasswordFragment();
        Bundle args = new Bundle();
        args.putString("user_mail", mail);
        args.putBoolean("show_otp", showOTP);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after viewModel exists. The lifecycle owner lets the layout's LiveData bindings
     * update, and the layout feeds the password that getPassword returns.
     */
    private void setDataBinding() {
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public void dismissProgressBar() {
        dismissProgress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        if (getArguments() != null) {
            email = getArguments().getString("user_mail");
            showOTP = getArguments().getBoolean("show_otp");
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        View v = getDefaultAcctionBar().getCustomView();
        ImageView backButton = v.findViewById(com.jalnono.main.R.id.action_bar_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.arrow_back_ios_24);
        backButton.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogInRouter.getInstance().openLoginMailFragment(getContext(), email);
            }
        });
    }

    @Override
    public void onMenuClicked() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, container, false);
        // Passing this fragment lets the view model call back through ILoginPasswordView for
        // alerts, progress and client choice.
        viewModelFactory = new LoginPasswordViewModelFactory(getContext(), getActivity(), this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginPasswordViewModel.class);
        setDataBinding();
        // Read before initViews and the action-bar styling, which both depend on it.
        eventId = viewModel.getEventId();
        setTitle(getResources().getString(com.jalnono.main.R.string.navbar_log_in), 0);
        Utils.setStatusBarCustomColor(getActivity(), eventId);
        setActionBarStyle(eventId);
        initViews();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty password sends no request. For example, an empty field only
                // switches the input to its ERROR state.
                if (viewModel.getPassword().getValue() != null && !viewModel.getPassword().getValue().isEmpty()) {
                    UserLoginData data = new UserLoginData();
                    data.setUsermail(email);
                    data.setPassword(viewModel.getPassword().getValue());
                    viewModel.login(data);

                } else {
                    passwordField.setState(InputTextState.ERROR);
                }
            }
        });

        alternativeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes false as only-otp, so the back arrow on the mail-sent screen returns here
                // and reopens this screen with the code-login row shown.
                LogInRouter.getInstance().openLoginOtpMailSentFragment(getContext(), email,false);
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recovery needs an address, so with an empty or null email the link does nothing.
                if(email != null && !email.isEmpty()) {
                    RoutingManager.getInstance().openRecoverPassword(getContext(), getActivity().getSupportFragmentManager(), email, showOTP);
                }
            }
        });

        return dataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getPassword().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String value) {
            }
        });
    }

    @Override
    public void showAlert(String message) {
        // Returns early if the fragment is no longer attached, since the dialog needs an activity.
        if (getActivity() == null) {
            return;
        }
        // The alert may be requested from a background thread, so the dialog is built on the UI
        // thread. The activity is checked again inside because the fragment can detach before the
        // runnable runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getActivity() != null) {
                        new AlertDialog.Builder(getActivity(), com.jalnono.eccore.R.style.dialogs)
                                .setTitle(getActivity().getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // An unknown user is sent back to the mail entry screen
                                        if (message.equals(getResources().getString(R.string.incorrect_user))) {
                                            LogInRouter.getInstance().openLoginMailFragment(getContext(), email);
                                        }
                                    }
                                })
                                .create()
                                .show();
                    }
                } catch (Resources.NotFoundException e) {
                    // A missing string resource is logged instead of crashing the login flow.
                    Utils.printMessage(e.getMessage());
                }
            }
        });
    }

    @Override
    public void showProgressBar(String message) {
        // Always shows the fixed "please wait" and "retrieving info" texts.
        showProgressWithContext(getString(R.string.please_wait), getString(R.string.retrieving_info), getActivity());
    }


    @Override
    public void showSelectClientDialog(ArrayList<String> clients) {

        // Opens when the account belongs to several clients and one must be chosen before the
        // login can finish.
        ListFragmentDialog fragment = ListFragmentDialog.newInstance(getString(com.jalnono.main.R.string.select_a_client), clients);
        fragment.setListener(new ListFragmentDialog.Listener() {
            @Override
            public void onListItemClick(int clickedItemIndex) {
                // Dismisses the progress shown for the first attempt before the second login
                // request starts.
                dismissProgressBar();
                UserLoginData data = new UserLoginData();

                data.setUsermail(email);
                data.setPassword(viewModel.getPassword().getValue());
                // The tapped row index is turned into a client id by the view model. The same
                // address and password are then sent again together with that id.
                String clientId = viewModel.getClientId(clickedItemIndex);
                viewModel.login(data, clientId);
            }
        });
        fragment.show(getActivity().getFragmentManager(), "ListFragmentDialog");
    }
    @Override
    public void onErrorOTP() {

    }

    @Override
    public void onExpiredOTP() {

    }
}
