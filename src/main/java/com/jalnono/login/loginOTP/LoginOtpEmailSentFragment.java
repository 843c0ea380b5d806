/*
 * Shows the screen that confirms a one-time login code was mailed to the user, requests that mail,
 * and routes onward. newInstance packs the address and an only-otp flag into the arguments, and
 * onCreate reads them back. onCreateView then builds the view model, colours the views for the
 * current event, sends the mail request once and wires the next button to the code-entry screen.
 * The back arrow set up in onCreateOptionsMenu returns to the mail screen when only-otp is set,
 * and otherwise to the password screen. The back listener uses the context that onCreateView
 * stores.
 */
package com.jalnono.login.loginOTP;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.components.items.ActionButton;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.login.LogInRouter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentLoginOtpEmailSentBinding;

public class LoginOtpEmailSentFragment extends BaseFragment implements IMenuIconActionBar {
    private TextView emailTextView, messageTextView;
    private ActionButton nextButton;
    private CustomImageView envelope;
    private FragmentLoginOtpEmailSentBinding dataBinding;
    private LoginOtpEmailSentFragmentViewModel viewModel;
    private LoginOtpEmailSentFragmentViewModelFactory viewModelFactory;
    /**
     * Set in onCreateView and reused by the view model factory and the back-arrow listener.
     */
    private Context context;
    private String eventId;
    /**
     * Starts empty and is replaced by the "user_mail" argument, which is null if that key was
     * never put into the bundle.
     */
    private String email = "";
    private boolean onlyotp;
    /**
     * True only when the fragment was created without saved state, so a fragment restored after
     * recreation does not mail a second code.
     */
    private boolean sendOtpMail;

    /**
     * Needs dataBinding inflated and eventId already loaded, because every colour here is looked
     * up for that event.
     */
    private void initViews() {
        dataBinding.setLifecycleOwner(this);
        nextButton = dataBinding.nextButton;
        messageTextView = dataBinding.messageTextView;
        emailTextView = dataBinding.messageTextMail;
        envelope = dataBinding.iconImageView;
        emailTextView.setText(email);
        TextView color = dataBinding.messageTextView;
        // Color.parseColor throws IllegalArgumentException if the event's primary colour string is
        // not a valid colour.
        envelope.setImageTintList(ColorStateList.valueOf(Color.parseColor(Styles.getInstance().getPrimaryColorAsString(eventId))));
        nextButton.setButtonColor(Styles.getInstance().getPrimaryColorAsString(eventId));
        messageTextView.setText(getString(R.string.we_have_sent_an_email_to));

    }

    /**
     * The keys written here must match the ones onCreate reads; only_otp later decides where the
     * back arrow leads.
     */
    public static LoginOtpEmailSentFragment newInstance(String mail, boolean onlyotp) {
        LoginOtpEmailSentFragment fragment = new LoginOtpEmailSentFragment();
        Bundle args = new Bundle();
        args.putString("user_mail", mail);
        args.putBoolean("only_otp", onlyotp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            email = getArguments().getString("user_mail");
            onlyotp = getArguments().getBoolean("only_otp");
        }
        // A null bundle means a first creation rather than a restore, which is the only case where
        // the mail is still owed.
        sendOtpMail = savedInstanceState == null;
        setHasOptionsMenu(true);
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
                // With only-otp set the user came straight from the mail screen. Otherwise they
                // came from the password screen, which is reopened with its code-login option
                // shown.
                if (onlyotp) {
                    LogInRouter.getInstance().openLoginMailFragment(context, email);
                } else {
                    LogInRouter.getInstance().openLoginPasswordFragment(context, email, true);
                }
            }
        });
    }

    @Override
    public void onMenuClicked() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_otp_email_sent, container, false);
        context = getContext();
        viewModelFactory = new LoginOtpEmailSentFragmentViewModelFactory(context);
        // Scoped to this fragment, so a new view on the same fragment gets the same view model
        // instance back.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginOtpEmailSentFragmentViewModel.class);
        eventId = viewModel.getEventId();
        setTitle(getResources().getString(com.jalnono.main.R.string.navbar_log_in), 0);
        setActionBarStyle(eventId);
        Utils.setStatusBarCustomColor(getActivity(), eventId);
        initViews();
        // Sends the code mail only on the first view creation of a newly created fragment.
        if (sendOtpMail) {
            // Cleared before sending, so a later onCreateView on this same instance, such as
            // returning from the back stack, does not mail a new code.
            sendOtpMail = false;
            viewModel.sentOTPMail(email);
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogInRouter.getInstance().openLoginOTPFragment(getContext(), email);
            }
        });

        return dataBinding.getRoot();
    }
}
