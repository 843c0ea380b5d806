/*
 * Declares the typed holder for fragment_login: nine view fields, from the e-mail and password
 * inputs to the version label, plus two bindable variables, a LoginPresenter and the UserLoginData
 * the form edits. Instances come from the static inflate and bind factories, which route through
 * ViewDataBinding with R.layout.fragment_login and a binding component defaulting to
 * DataBindingUtil.getDefaultComponent(). Both setters are abstract, so a subclass decides how each
 * variable is registered and when views are refreshed.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;
import com.jalnono.main.login.LoginPresenter;
import com.jalnono.main.login.UserLoginData;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final CustomImageView loginImgLogin;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final ImageView powered;

  @NonNull
  public final ToggleButton togglePass;

  @NonNull
  public final TextView versionLabel;

  @Bindable
  protected LoginPresenter presenter;

  @Bindable
  protected UserLoginData userLoginData;

  /**
   * View arguments arrive already cast by the subclass and are stored unchanged; _localFieldCount
   * is the number of observable slots, 1 in the implementation, used for userLoginData.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, EditText inputEmail, EditText inputPassword, TextView loginForgotPassword,
      CustomImageView loginImgLogin, ScrollView mainScroll, ImageView powered,
      ToggleButton togglePass, TextView versionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.loginForgotPassword = loginForgotPassword;
    this.loginImgLogin = loginImgLogin;
    this.mainScroll = mainScroll;
    this.powered = powered;
    this.togglePass = togglePass;
    this.versionLabel = versionLabel;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind; the getter below only
   * reads the field.
   */
  public abstract void setPresenter(@Nullable LoginPresenter presenter);

  @Nullable
  public LoginPresenter getPresenter() {
    return presenter;
  }

  /**
   * The implementation also registers the object for property-change notifications, so edits made
   * elsewhere reach the form.
   */
  public abstract void setUserLoginData(@Nullable UserLoginData userLoginData);

  @Nullable
  public UserLoginData getUserLoginData() {
    // Null until setUserLoginData has been called.
    return userLoginData;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_login layout id.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_login; the layout id passed here selects the
    // binding type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
