/*
 * Gives typed factories that inflate or bind R.layout.activity_main_feed; this class exposes no
 * child views or variables. Overloads without a component fetch DataBindingUtil's default
 * component and call the deprecated ones. Those either inflate the layout id through
 * ViewDataBinding.inflateInternal or look up the binding on an existing view.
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
 * Binding for activity_main_feed. The layout has no views with ids and no variables.
 */
public abstract class ActivityMainFeedBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. _localFieldCount tells the base how many observable fields
   * the subclass watches.
   */
  protected ActivityMainFeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. With false, root only lends layout parameters.
    return ViewDataBinding.<ActivityMainFeedBinding>inflateInternal(inflater, R.layout.activity_main_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the detached root comes back, and the caller must add
    // it to a container.
    return ViewDataBinding.<ActivityMainFeedBinding>inflateInternal(inflater, R.layout.activity_main_feed, null, false, component);
  }

  public static ActivityMainFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the ViewDataBinding base type for the layout id, hence the cast.
    return (ActivityMainFeedBinding)bind(component, view, R.layout.activity_main_feed);
  }
}
