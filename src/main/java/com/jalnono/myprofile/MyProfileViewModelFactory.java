/*
 * Supplies MyProfileViewModel's three constructor arguments to ViewModelProvider, which cannot
 * pass arguments to a view model itself. The factory keeps the context, view and use case it is
 * given and hands the same three to every model it creates.
 */
package com.jalnono.myprofile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.myprofile.useCases.UpdateAttendeeDataUseCase;

/**
 * Lets ViewModelProvider build MyProfileViewModel for the given screen.
 */
public class MyProfileViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;
    private final IMyProfileView view;
    private final UpdateAttendeeDataUseCase updateAttendeeData;

    public MyProfileViewModelFactory(Context context, IMyProfileView view, UpdateAttendeeDataUseCase updateAttendeeData) {
        this.context = context;
        this.view = view;
        this.updateAttendeeData = updateAttendeeData;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not inspected and the cast is unchecked, so this factory serves
        // MyProfileViewModel alone.
        return (T) new MyProfileViewModel(context, view, updateAttendeeData);
    }
}
