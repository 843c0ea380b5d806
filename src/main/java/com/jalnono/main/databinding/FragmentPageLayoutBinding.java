/*
 * Gives typed access to the fragment_page_layout layout and exposes its session list and
 * no-results view as final fields. The subclass constructor sets those fields from the inflated
 * tree. Each inflate or bind overload without a component argument substitutes DataBindingUtil's
 * default component. It then forwards to the overload that takes one, which passes the fixed
 * layout id to ViewDataBinding.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.main.R;

/**
 * Binding for fragment_page_layout: one day of sessions and the view shown when it is empty.
 */
public abstract class FragmentPageLayoutBinding extends ViewDataBinding {
  /**
   * The view with id no_res_view; FragmentPageLayoutBindingImpl takes it from slot 2.
   */
  @NonNull
  public final NoResultsView noResView;

  /**
   * The view with id session_list, taken from slot 1.
   */
  @NonNull
  public final ListView sessionList;

  /**
   * Parameter order is no-results view first, then list, which differs from slot order; the
   * subclass must pass bindings[2] before bindings[1].
   */
  protected FragmentPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoResultsView noResView, ListView sessionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResView = noResView;
    this.sessionList = sessionList;
  }

  @NonNull
  public static FragmentPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the root element's layout params are not applied, whatever attachToRoot
    // says.
    return ViewDataBinding.<FragmentPageLayoutBinding>inflateInternal(inflater, R.layout.fragment_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is never attached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentPageLayoutBinding>inflateInternal(inflater, R.layout.fragment_page_layout, null, false, component);
  }

  public static FragmentPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_page_layout.
    return (FragmentPageLayoutBinding)bind(component, view, R.layout.fragment_page_layout);
  }
}
