/*
 * Declares the three views of the OTP error layout that callers can reach directly, plus the
 * static ways to get a binding for it. A binding comes either from inflating
 * fragment_login_o_t_p_error or from wrapping a view that was already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one. FragmentLoginOTPErrorBindingImpl decides which mapped views fill the
 * fields.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.ActionButton;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

@SuppressWarnings("unchecked")
public abstract class FragmentLoginOTPErrorBinding extends ViewDataBinding {

    @NonNull
    public final ActionButton askForNewCodeButton;

    @NonNull
    public final CustomImageView iconImageView;

    @NonNull
    public final TextView messageTextView;

    /**
     * _localFieldCount is the number of observable slots the subclass needs. The view arguments
     * arrive already cast, in this parameter order rather than layout slot order.
     */
    protected FragmentLoginOTPErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActionButton askForNewCodeButton, CustomImageView iconImageView, TextView messageTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.askForNewCodeButton = askForNewCodeButton;
        this.iconImageView = iconImageView;
        this.messageTextView = messageTextView;
    }

    @NonNull
    public static FragmentLoginOTPErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginOTPErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, attaching the result to
        // root only when attachToRoot is true.
        return ViewDataBinding.<FragmentLoginOTPErrorBinding>inflateInternal(inflater, R.layout.fragment_login_o_t_p_error, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginOTPErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginOTPErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root
        // view itself.
        return ViewDataBinding.<FragmentLoginOTPErrorBinding>inflateInternal(inflater, R.layout.fragment_login_o_t_p_error, null, false, component);
    }

    public static FragmentLoginOTPErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginOTPErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_login_o_t_p_error for the binding found
        // to be of this type.
        return (FragmentLoginOTPErrorBinding)bind(component, view, R.layout.fragment_login_o_t_p_error);
    }
}
