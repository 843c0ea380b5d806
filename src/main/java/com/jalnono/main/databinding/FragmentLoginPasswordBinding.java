/*
 * Declares the password login screen's ten views and its LoginPasswordViewModel variable, plus
 * static ways to inflate fragment_login_password or bind an existing view to it. Callers reach the
 * views through the public final fields and supply data through setViewModel.
 * FragmentLoginPasswordBindingImpl implements setViewModel to store the model and schedule a
 * rebind. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call inflateInternal or the base bind.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.ActionButton;
import com.jalnono.components.items.InputText;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.login.loginPassword.LoginPasswordViewModel;
import com.jalnono.main.R;

@SuppressWarnings("unchecked")
public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout accentLayout;

    @NonNull
    public final View accentView;

    @NonNull
    public final LinearLayoutCompat alternativeLogin;

    @NonNull
    public final RelativeLayout alternativeLoginLayout;

    @NonNull
    public final TextView forgotPasswordLabel;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final CustomImageView keyIcon;

    @NonNull
    public final CustomImageView loginImageDefault;

    @NonNull
    public final ActionButton nextButton;

    @NonNull
    public final InputText passwordField;

    @Bindable
    protected LoginPasswordViewModel mViewModel;

    /**
     * The views arrive already cast and in field order, not layout slot order. _localFieldCount is
     * the number of observable slots the subclass reserves.
     */
    protected FragmentLoginPasswordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout accentLayout, View accentView,
        LinearLayoutCompat alternativeLogin, RelativeLayout alternativeLoginLayout,
        TextView forgotPasswordLabel, TextView forgotPasswordText, CustomImageView keyIcon,
        CustomImageView loginImageDefault, ActionButton nextButton, InputText passwordField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accentLayout = accentLayout;
        this.accentView = accentView;
        this.alternativeLogin = alternativeLogin;
        this.alternativeLoginLayout = alternativeLoginLayout;
        this.forgotPasswordLabel = forgotPasswordLabel;
        this.forgotPasswordText = forgotPasswordText;
        this.keyIcon = keyIcon;
        this.loginImageDefault = loginImageDefault;
        this.nextButton = nextButton;
        this.passwordField = passwordField;
    }

    /**
     * The subclass stores the model in mViewModel, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

    @Nullable
    public LoginPasswordViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null if it has not been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the view itself.
        return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, null, false, component);
    }

    public static FragmentLoginPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from fragment_login_password.
        return (FragmentLoginPasswordBinding)bind(component, view, R.layout.fragment_login_password);
    }
}
