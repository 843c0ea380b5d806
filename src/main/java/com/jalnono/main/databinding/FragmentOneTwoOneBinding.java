/*
 * Gives typed access to the fragment_one_two_one layout and exposes its web view as a final field.
 * The subclass constructor sets that field from the inflated tree. Each inflate or bind overload
 * without a component argument uses DataBindingUtil's default component. It then forwards to the
 * overload that takes one, which passes the fixed layout id to ViewDataBinding.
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
 * Binding for fragment_one_two_one: a full-screen web view.
 */
public abstract class FragmentOneTwoOneBinding extends ViewDataBinding {
  /**
   * The view with id onetwoone_webview; FragmentOneTwoOneBindingImpl takes it from slot 1 of its
   * binding array.
   */
  @NonNull
  public final WebView onetwooneWebview;

  /**
   * The web view arrives already cast by the subclass.
   */
  protected FragmentOneTwoOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView onetwooneWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onetwooneWebview = onetwooneWebview;
  }

  @NonNull
  public static FragmentOneTwoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneTwoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the root element's layout params are not applied, whatever attachToRoot
    // says.
    return ViewDataBinding.<FragmentOneTwoOneBinding>inflateInternal(inflater, R.layout.fragment_one_two_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOneTwoOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneTwoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is never attached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentOneTwoOneBinding>inflateInternal(inflater, R.layout.fragment_one_two_one, null, false, component);
  }

  public static FragmentOneTwoOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneTwoOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_one_two_one.
    return (FragmentOneTwoOneBinding)bind(component, view, R.layout.fragment_one_two_one);
  }
}
