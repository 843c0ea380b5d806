/*
 * Declares the typed view holder for the fragment_log_in_otp layout: four public final fields hold
 * the access-code input, lock image, message text and next button, and the bindable viewModel
 * field holds the LogInOtpFragmentViewModel that a subclass pushes into those views. Callers get
 * an instance from one of the static inflate or bind factories, which all end in
 * ViewDataBinding.inflateInternal or bind with this layout id and a binding component, defaulting
 * to DataBindingUtil.getDefaultComponent(). setViewModel is left abstract so the subclass can mark
 * its state dirty and schedule a rebind.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.ActionButton;
import com.jalnono.components.items.InputText;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.login.loginOTP.LogInOtpFragmentViewModel;
import com.jalnono.main.R;

public abstract class FragmentLogInOtpBinding extends ViewDataBinding {
  @NonNull
  public final InputText accessCodeField;

  @NonNull
  public final CustomImageView icLock;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ActionButton nextButton;

  @Bindable
  protected LogInOtpFragmentViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass may register; the OTP implementation passes 1, for the otpCode LiveData.
   */
  protected FragmentLogInOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputText accessCodeField, CustomImageView icLock, TextView messageTextView,
      ActionButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessCodeField = accessCodeField;
    this.icLock = icLock;
    this.messageTextView = messageTextView;
    this.nextButton = nextButton;
  }

  /**
   * Abstract because storing the field alone would not refresh the views; the implementation also
   * raises a dirty flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LogInOtpFragmentViewModel viewModel);

  @Nullable
  public LogInOtpFragmentViewModel getViewModel() {
    // Returns whatever was last set, or null before any setViewModel call.
    return viewModel;
  }

  @NonNull
  public static FragmentLogInOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLogInOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogInOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id ties the result to fragment_log_in_otp.
    return ViewDataBinding.<FragmentLogInOtpBinding>inflateInternal(inflater, R.layout.fragment_log_in_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLogInOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<FragmentLogInOtpBinding>inflateInternal(inflater, R.layout.fragment_log_in_otp, null, false, component);
  }

  public static FragmentLogInOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogInOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_log_in_otp; the layout id passed here
    // selects the binding type.
    return (FragmentLogInOtpBinding)bind(component, view, R.layout.fragment_log_in_otp);
  }
}
