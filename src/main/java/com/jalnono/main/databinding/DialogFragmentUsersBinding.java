/*
 * Creates bindings for the dialog_fragment_users layout, which exposes no view fields. A binding
 * comes from inflating the layout or from attaching to an already inflated tree. Every overload
 * ends in a library call keyed by R.layout.dialog_fragment_users. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

/**
 * Binding for dialog_fragment_users. The layout has no views with ids and no variables.
 */
public abstract class DialogFragmentUsersBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; there are no view fields to assign.
   */
  protected DialogFragmentUsersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the layout gets no parent and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates dialog_fragment_users and returns the binding built for the new root.
    return ViewDataBinding.<DialogFragmentUsersBinding>inflateInternal(inflater, R.layout.dialog_fragment_users, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root view.
    return ViewDataBinding.<DialogFragmentUsersBinding>inflateInternal(inflater, R.layout.dialog_fragment_users, null, false, component);
  }

  public static DialogFragmentUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a tree inflated from dialog_fragment_users, otherwise this
    // binding type cannot result.
    return (DialogFragmentUsersBinding)bind(component, view, R.layout.dialog_fragment_users);
  }
}
