/*
 * Shows the code-error screen for the address passed in through newInstance and lets the user ask
 * for a new code. onCreateView builds a LoginOTPErrorFragmentViewModel only to read the current
 * event id. That id then colors the action bar, status bar, clock icon and button. The button
 * opens the mail-sent screen for the same address, with the flag set to true.
 */
package com.jalnono.login.loginOTP;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.components.items.ActionButton;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.login.LogInRouter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentLoginOTPErrorBinding;

public class LoginOTPErrorFragment extends BaseFragment {


	private FragmentLoginOTPErrorBinding dataBinding;
	private LoginOTPErrorFragmentViewModelFactory viewModelFactory;
	private LoginOTPErrorFragmentViewModel viewModel;
	private ActionButton askForNewCodeButton;
	private CustomImageView iconClock;
	private String usermail;
	private Context context;
	private String eventId;


	public LoginOTPErrorFragment() {
		// Required empty public constructor
	}

	/**
	 * Depends on eventId, so it has to run after the view model has supplied it.
	 */
	private void initViews() {
		askForNewCodeButton = dataBinding.askForNewCodeButton;
		iconClock = dataBinding.iconImageView;
		iconClock.setImageTintList(ColorStateList.valueOf(Color.parseColor(Styles.getInstance().getPrimaryColorAsString(eventId))));
		askForNewCodeButton.setButtonColor(Styles.getInstance().getPrimaryColorAsString(eventId));
	}

	public static LoginOTPErrorFragment newInstance(String email) {
		LoginOTPErrorFragment fragment = new LoginOTPErrorFragment();
		Bundle args = new Bundle();
		args.putString("user_mail", email);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// usermail stays null when no arguments were given, and the button then passes that
			// null on.
			usermail = getArguments().getString("user_mail");

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_o_t_p_error, container, false);
		// Kept in a field because the click listener below uses it to open the next screen.
		context= getContext();
		viewModelFactory = new LoginOTPErrorFragmentViewModelFactory(context);
		viewModel = new ViewModelProvider(this,viewModelFactory).get(LoginOTPErrorFragmentViewModel.class);
		eventId = viewModel.getEventId();
		setTitle(getResources().getString(R.string.navbar_log_in),1);
		setActionBarStyle(eventId);
		Utils.setStatusBarCustomColor(getActivity(),eventId);
		initViews();

		askForNewCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LogInRouter.getInstance().openLoginOtpMailSentFragment(context,usermail, true);
			}
		});

		return dataBinding.getRoot();
	}
}
