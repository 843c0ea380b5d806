/*
 * Builds LogInOtpFragmentViewModel with the context, activity and view captured at construction,
 * so the view model can hold the fragment as its callback target.
 */
package com.jalnono.login.loginOTP;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.interfaces.ILoginPasswordView;

public class LogInOtpFragmentViewModelFactory implements ViewModelProvider.Factory{

	private Context context;
	private Activity activity;
	private ILoginPasswordView view;

	public LogInOtpFragmentViewModelFactory(Context context, Activity activity,ILoginPasswordView view) {
		this.context = context;
		this.activity = activity;
		this.view = view;
	}

	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		// Returns that view model whatever class is requested, so this factory must only be used
		// to obtain LogInOtpFragmentViewModel.
		return (T) new LogInOtpFragmentViewModel(context,activity,view);
	}
}
