/*
 * Declares the typed holder for fragment_login_mail: it exposes the default login image, the mail
 * InputText and the next button as final fields and keeps a bindable LoginMailViewModel in
 * mViewModel. Static inflate and bind factories resolve R.layout.fragment_login_mail through
 * ViewDataBinding, with a binding component defaulting to DataBindingUtil.getDefaultComponent(),
 * and setViewModel is abstract so a subclass decides how the view model reaches the views.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.ActionButton;
import com.jalnono.components.items.InputText;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.login.loginMail.LoginMailViewModel;
import com.jalnono.main.R;

public abstract class FragmentLoginMailBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView loginImageDefault;

  @NonNull
  public final InputText mailField;

  @NonNull
  public final ActionButton nextButton;

  @Bindable
  protected LoginMailViewModel mViewModel;

  /**
   * Stores the three views passed in by the subclass; _localFieldCount goes to ViewDataBinding as
   * the number of observable slots.
   */
  protected FragmentLoginMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView loginImageDefault, InputText mailField, ActionButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginImageDefault = loginImageDefault;
    this.mailField = mailField;
    this.nextButton = nextButton;
  }

  /**
   * Abstract: storing mViewModel and refreshing views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable LoginMailViewModel viewModel);

  @Nullable
  public LoginMailViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_login_mail layout id.
    return ViewDataBinding.<FragmentLoginMailBinding>inflateInternal(inflater, R.layout.fragment_login_mail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached.
    return ViewDataBinding.<FragmentLoginMailBinding>inflateInternal(inflater, R.layout.fragment_login_mail, null, false, component);
  }

  public static FragmentLoginMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_login_mail.
    return (FragmentLoginMailBinding)bind(component, view, R.layout.fragment_login_mail);
  }
}
