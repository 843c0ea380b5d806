/*
 * Gives typed access to the list view and the no-results view of the sponsors layout. Static
 * factories either inflate R.layout.fragment_sponsors or bind an already inflated view of it.
 * Every factory path ends in the data binding library's internal inflate or bind with that layout
 * id. The caller sets the list contents and the no-results view's visibility.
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
 * Binding for fragment_sponsors: the sponsor list and the view shown when it is empty.
 */
public abstract class FragmentSponsorsBinding extends ViewDataBinding {
  @NonNull
  public final NoResultsView noResView;

  @NonNull
  public final ListView sponsorList;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes nothing.
   */
  protected FragmentSponsorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoResultsView noResView, ListView sponsorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResView = noResView;
    this.sponsorList = sponsorList;
  }

  @NonNull
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own DataBindingComponent; the overload above passes the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSponsorsBinding>inflateInternal(inflater, R.layout.fragment_sponsors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is null and attachToRoot is false, so the returned root has no parent until the caller
   * adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSponsorsBinding>inflateInternal(inflater, R.layout.fragment_sponsors, null, false, component);
  }

  public static FragmentSponsorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_sponsors, because the layout id alone selects the binding.
   */
  @Deprecated
  public static FragmentSponsorsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSponsorsBinding)bind(component, view, R.layout.fragment_sponsors);
  }
}
