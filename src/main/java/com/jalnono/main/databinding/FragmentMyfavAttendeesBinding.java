/*
 * Gives typed access to the fragment_myfav_attendees layout, both when inflating it and when
 * wrapping a view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes the fixed layout id to ViewDataBinding. The class adds no fields to its base.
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
 * Binding for fragment_myfav_attendees. The layout has no views with ids and no variables.
 */
public abstract class FragmentMyfavAttendeesBinding extends ViewDataBinding {
  /**
   * The subclass supplies the count of observed local fields; FragmentMyfavAttendeesBindingImpl
   * passes zero.
   */
  protected FragmentMyfavAttendeesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyfavAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyfavAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. A null root means the root
    // element's layout params are not applied.
    return ViewDataBinding.<FragmentMyfavAttendeesBinding>inflateInternal(inflater, R.layout.fragment_myfav_attendees, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyfavAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyfavAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is never attached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentMyfavAttendeesBinding>inflateInternal(inflater, R.layout.fragment_myfav_attendees, null, false, component);
  }

  public static FragmentMyfavAttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyfavAttendeesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_myfav_attendees, the layout id passed here.
    return (FragmentMyfavAttendeesBinding)bind(component, view, R.layout.fragment_myfav_attendees);
  }
}
