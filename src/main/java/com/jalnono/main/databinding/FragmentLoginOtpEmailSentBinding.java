/*
 * Declares the four views of the OTP e-mail-sent layout as public fields, plus the static entry
 * points that inflate fragment_login_otp_email_sent or bind an existing view to it. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overload that
 * takes one, so every path ends in inflateInternal or the base bind. Filling the fields is left to
 * the subclass, which supplies the views by parameter position.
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
public abstract class FragmentLoginOtpEmailSentBinding extends ViewDataBinding {

    @NonNull
    public final CustomImageView iconImageView;

    @NonNull
    public final TextView messageTextMail;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final ActionButton nextButton;

    /**
     * Parameters follow the field order, not the layout slot order, so the subclass must pass each
     * view in exactly this order.
     */
    protected FragmentLoginOtpEmailSentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomImageView iconImageView, TextView messageTextMail,
        TextView messageTextView, ActionButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.messageTextMail = messageTextMail;
        this.messageTextView = messageTextView;
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentLoginOtpEmailSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginOtpEmailSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated root to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<FragmentLoginOtpEmailSentBinding>inflateInternal(inflater, R.layout.fragment_login_otp_email_sent, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginOtpEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginOtpEmailSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and no attachment, so the caller adds the returned view itself.
        return ViewDataBinding.<FragmentLoginOtpEmailSentBinding>inflateInternal(inflater, R.layout.fragment_login_otp_email_sent, null, false, component);
    }

    public static FragmentLoginOtpEmailSentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginOtpEmailSentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from fragment_login_otp_email_sent for the returned
        // binding to be of this type.
        return (FragmentLoginOtpEmailSentBinding)bind(component, view, R.layout.fragment_login_otp_email_sent);
    }
}
