/*
 * Abstract data binding for fragment_exhibitors that exposes its container, list and no-results
 * view as final fields. Every bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.fragment_exhibitors. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the rest take it from the
 * caller.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.main.R;

public abstract class FragmentExhibitorsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ListView exhibitorsList;

  @NonNull
  public final NoResultsView noResView;

  /**
   * Fields are assigned once, after the base class has recorded the component, root and local
   * field count.
   */
  protected FragmentExhibitorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ListView exhibitorsList, NoResultsView noResView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.exhibitorsList = exhibitorsList;
    this.noResView = noResView;
  }

  public static FragmentExhibitorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExhibitorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (FragmentExhibitorsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_exhibitors);
  }

  @NonNull
  public static FragmentExhibitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExhibitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload so the default component is supplied in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExhibitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentExhibitorsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exhibitors, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExhibitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent.
    return (FragmentExhibitorsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exhibitors, null, false, component);
  }
}
