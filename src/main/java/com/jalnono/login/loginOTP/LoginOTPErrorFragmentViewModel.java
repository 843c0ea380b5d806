/*
 * Supplies the error screen with the current event id, read from ORMInfo with the stored context
 * on every call.
 */
package com.jalnono.login.loginOTP;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.jalnono.eccore.database.ORMInfo;

public class LoginOTPErrorFragmentViewModel extends ViewModel {

	private Context context;

	public LoginOTPErrorFragmentViewModel(Context context) {
		this.context = context;
	}


	public String getEventId(){
		return ORMInfo.getInstance(context).getCurrentEvent();
	}

}
