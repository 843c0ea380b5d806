/*
 * Supplies the OTP error screen's view model to a ViewModelProvider, and keeps the Context it was
 * built with for every model it creates.
 */
package com.jalnono.login.loginOTP;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds LoginOTPErrorFragmentViewModel with the given context.
 */
public class LoginOTPErrorFragmentViewModelFactory implements ViewModelProvider.Factory {

    Context context;

    public LoginOTPErrorFragmentViewModelFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not read: each call returns a new model over the same stored context, cast
        // to whatever T the caller asked for.
        return (T) new LoginOTPErrorFragmentViewModel(context);
    }
}
