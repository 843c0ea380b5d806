/*
 * Builds LoginMailViewModel from the Context and ValidateMailUseCase handed to it, so that
 * ViewModelProvider can create a view model whose constructor takes arguments.
 */
package com.jalnono.login.loginMail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.login.useCases.ValidateMailUseCase;

public class LoginMailViewModelFactory implements ViewModelProvider.Factory {

    private ValidateMailUseCase isEmailValid;
    Context context;

    public LoginMailViewModelFactory(Context context, ValidateMailUseCase isEmailValid) {
        this.isEmailValid = isEmailValid;
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the result is an unchecked cast, so this factory serves only
        // requests for LoginMailViewModel.
        return (T) new LoginMailViewModel(context, isEmailValid);
    }
}
