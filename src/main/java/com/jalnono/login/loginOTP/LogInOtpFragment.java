/*
 * Shows the one-time-code entry screen for the address passed in through newInstance and forwards
 * user actions to LogInOtpFragmentViewModel. onCreateView builds the view model through its
 * factory and hands it this fragment as the ILoginPasswordView it calls back. The next button
 * calls consumeOTP with the stored email. The view model then answers through onErrorOTP,
 * onExpiredOTP, showAlert and the progress methods, or through the hasError LiveData observed from
 * onResume. The back arrow and the incorrect-user alert both return to the email screen with the
 * same address.
 */
package com.jalnono.login.loginOTP;

import android.app.Activity;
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.jalnono.main.databinding.FragmentLogInOtpBinding;

import java.util.ArrayList;

public class LogInOtpFragment extends BaseFragment implements IMenuIconActionBar, ILoginPasswordView {

	private FragmentLogInOtpBinding dataBinding;
	private LogInOtpFragmentViewModelFactory viewModelFactory;
	private LogInOtpFragmentViewModel viewModel;
	private ActionButton actionButton;
	private CustomImageView lockIcon;
	private InputText accessCodeField;
	/**
	 * Stays empty when the fragment is created without arguments, so consumeOTP and the routes
	 * then receive an empty address.
	 */
	String email = "";
	private String eventId;


	public LogInOtpFragment() {
	}

	/**
	 * Must run after viewModel and eventId are assigned in onCreateView, because it tints the lock
	 * icon and button with the event's primary color and binds the view model into the layout.
	 */
	private void initViews() {
		actionButton = dataBinding.nextButton;
		lockIcon = dataBinding.icLock;
		accessCodeField = dataBinding.accessCodeField;
		accessCodeField.showToggleButton(false);
		accessCodeField.setItemInputType(InputTextTypes.NUMERIC);
		accessCodeField.setMaxCharacters(6);
		lockIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(Styles.getInstance().getPrimaryColorAsString(eventId))));
		actionButton.setButtonColor(Styles.getInstance().getPrimaryColorAsString(eventId));
		// Making the fragment the lifecycle owner lets LiveData used in the layout refresh the
		// views.
		dataBinding.setLifecycleOwner(this);
		dataBinding.setViewModel(viewModel);
	}


	public static LogInOtpFragment newInstance(String email) {
		LogInOtpFragment fragment = new LogInOtpFragment();
		Bundle args = new Bundle();
		args.putString("user_mail", email);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void dismissProgressBar() {
		dismissProgress();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			email = getArguments().getString("user_mail");
		}
		this.setHasOptionsMenu(true);

	}


	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Reuses the button inside the shared custom action bar view, forcing it visible and
		// white; a tap sends the user back to the email screen with the address they entered.
		ImageView backButton = getDefaultAcctionBar().getCustomView().findViewById(R.id.action_bar_btn);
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_log_in_otp, container, false);
		viewModelFactory = new LogInOtpFragmentViewModelFactory(getContext(),getActivity(),this);
		viewModel = new ViewModelProvider(this,viewModelFactory).get(LogInOtpFragmentViewModel.class);
		// eventId has to be read before initViews and before the status-bar and action-bar styling
		// below, which all take their color from it.
		eventId = viewModel.getEventId();
		initViews();
		Utils.setStatusBarCustomColor(getActivity(),eventId);
		setTitle(getResources().getString(R.string.navbar_log_in),0);
		setActionBarStyle(eventId);

		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewModel.consumeOTP(email);
			}
		});

		return dataBinding.getRoot();
	}


	@Override
	public void onErrorOTP() {
		// Marks the field as invalid; the view model calls this when the server answers
		// "Unauthorized".
		accessCodeField.setState(InputTextState.ERROR);
	}


	@Override
	public void onExpiredOTP() {
		// The view model treats every other server error as an expired code and sends the user
		// here, to the error screen for this address.
		LogInRouter.getInstance().openLoginOTPErrorCodeFragment(getContext(), email);

	}


	@Override
	public void onMenuClicked() {

	}


	@Override
	public void onResume() {
		super.onResume();

		// Both observers are tied to the view lifecycle, so they stop when the view is destroyed;
		// the view model only ever sets hasError to TRUE.
		viewModel.getOtpCode().observe(getViewLifecycleOwner(), new Observer<String>() {
			@Override
			public void onChanged(String s) {

			}
		});
		viewModel.getHasError().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean hasError) {
				if (hasError){
					accessCodeField.setState(InputTextState.ERROR);
				}
			}
		});

	}


	@Override
	public void showAlert(final String message) {

		// Returns quietly when the fragment is detached; otherwise the dialog is posted to the UI
		// thread, so the method can be called from any thread.
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Checked again because the fragment can detach between posting the runnable
					// and running it.
					if (getActivity() != null) {
						new AlertDialog.Builder(getActivity(), com.jalnono.eccore.R.style.dialogs)
								.setTitle(
										getActivity()
												.getResources()
												.getString(com.jalnono.ecstaticresources.R.string.app_name_title)
								).setMessage(message).setCancelable(false)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										// Only the incorrect-user message sends the user back to
										// the email screen; any other alert just closes.
										if (message.equals(getContext().getString(R.string.incorrect_user))){
											LogInRouter.getInstance().openLoginMailFragment(getContext(), email);
										}
									}
								}).create().show();


					}
				} catch (Resources.NotFoundException e) {
					// A missing title string is logged instead of crashing.
					Utils.printMessage(e.getMessage());
				}
			}
		});

	}


	@Override
	public void showProgressBar(String message) {
		showProgressWithContext(getString(R.string.please_wait), getString(R.string.retrieving_info), getActivity());

	}


	@Override
	public void showSelectClientDialog(ArrayList<String> listClients) {

	}
}
