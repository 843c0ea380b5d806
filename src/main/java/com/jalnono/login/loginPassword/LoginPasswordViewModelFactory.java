/*
 * Lets a ViewModelProvider build LoginPasswordViewModel, which needs a context, an activity and a
 * view that a no-argument constructor cannot supply.
 */
package com.jalnono.login.loginPassword;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.interfaces.ILoginPasswordView;

public class LoginPasswordViewModelFactory implements ViewModelProvider.Factory {
    private Context context;
    private Activity activity;
    private ILoginPasswordView view;
    public LoginPasswordViewModelFactory(Context context, Activity activity,ILoginPasswordView loginPasswordView) {
        this.context = context;
        this.activity = activity;
        this.view = loginPasswordView;
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never read and the cast is unchecked, so this factory must only be asked
        // for LoginPasswordViewModel.
        return (T) new LoginPasswordViewModel(context,activity,view);
    }
}
