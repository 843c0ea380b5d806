/*
 * Gives callers the registration layout's web view and creates bindings for that layout. A binding
 * comes either from inflating the layout or from attaching to a tree already inflated from it.
 * Every factory ends in a library call keyed by R.layout.activity_registration_web. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

/**
 * Binding for activity_registration_web: a full-screen web view for the registration form.
 */
public abstract class ActivityRegistrationWebBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. In the shown subclass it is the view mapped for
   * registration_webview at slot 1.
   */
  @NonNull
  public final WebView registrationWebview;

  protected ActivityRegistrationWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView registrationWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registrationWebview = registrationWebview;
  }

  @NonNull
  public static ActivityRegistrationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root becomes the layout's parent only when attachToRoot is true. With a null root,
    // LayoutInflater inflates without a parent and ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_registration_web and returns the binding the library creates for the new
    // root.
    return ViewDataBinding.<ActivityRegistrationWebBinding>inflateInternal(inflater, R.layout.activity_registration_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityRegistrationWebBinding>inflateInternal(inflater, R.layout.activity_registration_web, null, false, component);
  }

  public static ActivityRegistrationWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from
    // activity_registration_web.
    return (ActivityRegistrationWebBinding)bind(component, view, R.layout.activity_registration_web);
  }
}
