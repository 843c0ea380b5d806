/*
 * Gives typed access to the fragment_ponents layout and exposes three of its views as final
 * fields. The subclass constructor sets those fields from the inflated tree. Each inflate or bind
 * overload without a component argument substitutes DataBindingUtil's default component. It then
 * forwards to the overload that takes one, which passes the fixed layout id to ViewDataBinding.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.main.R;

/**
 * Binding for fragment_ponents: the speaker list, an (empty) filter strip and the view shown
 * when the list is empty.
 */
public abstract class FragmentPonentsBinding extends ViewDataBinding {
  /**
   * The view with id attendee_filter; FragmentPonentsBindingImpl takes it from slot 1.
   */
  @NonNull
  public final LinearLayout attendeeFilter;

  /**
   * The view with id no_res_view, taken from slot 3.
   */
  @NonNull
  public final NoResultsView noResView;

  /**
   * The view with id ponent_list, taken from slot 2.
   */
  @NonNull
  public final ListView ponentList;

  /**
   * Parameters run filter, no-results view, list, which differs from slot order 1, 2, 3.
   */
  protected FragmentPonentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendeeFilter, NoResultsView noResView, ListView ponentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeFilter = attendeeFilter;
    this.noResView = noResView;
    this.ponentList = ponentList;
  }

  @NonNull
  public static FragmentPonentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPonentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the root element's layout params are not applied, whatever attachToRoot
    // says.
    return ViewDataBinding.<FragmentPonentsBinding>inflateInternal(inflater, R.layout.fragment_ponents, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPonentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPonentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is never attached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentPonentsBinding>inflateInternal(inflater, R.layout.fragment_ponents, null, false, component);
  }

  public static FragmentPonentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPonentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_ponents.
    return (FragmentPonentsBinding)bind(component, view, R.layout.fragment_ponents);
  }
}
