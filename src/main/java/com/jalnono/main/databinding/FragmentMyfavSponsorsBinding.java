/*
 * Gives typed access to the fragment_myfav_sponsors layout and exposes two of its views as final
 * fields. Those fields are set once, by the subclass constructor, from the views found in the
 * inflated tree. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component. It then forwards to the overload that takes one, which
 * passes the fixed layout id to ViewDataBinding.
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
 * Binding for fragment_myfav_sponsors: the favourite sponsors and the view shown when there are none.
 */
public abstract class FragmentMyfavSponsorsBinding extends ViewDataBinding {
  /**
   * The view with id my_sponsors_favs_list; FragmentMyfavSponsorsBindingImpl takes it from slot 1
   * of its binding array.
   */
  @NonNull
  public final ListView mySponsorsFavsList;

  /**
   * The view with id no_res_view, taken from slot 2.
   */
  @NonNull
  public final NoResultsView noResView;

  /**
   * Views arrive already cast by the subclass, in the order list first, then no-results view.
   */
  protected FragmentMyfavSponsorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView mySponsorsFavsList, NoResultsView noResView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mySponsorsFavsList = mySponsorsFavsList;
    this.noResView = noResView;
  }

  @NonNull
  public static FragmentMyfavSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyfavSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the root element's layout params are not applied, whatever attachToRoot
    // says.
    return ViewDataBinding.<FragmentMyfavSponsorsBinding>inflateInternal(inflater, R.layout.fragment_myfav_sponsors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyfavSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyfavSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is never attached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentMyfavSponsorsBinding>inflateInternal(inflater, R.layout.fragment_myfav_sponsors, null, false, component);
  }

  public static FragmentMyfavSponsorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyfavSponsorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_myfav_sponsors.
    return (FragmentMyfavSponsorsBinding)bind(component, view, R.layout.fragment_myfav_sponsors);
  }
}
