/*
 * Declares the starred attendees layout's two views and its StarredAttendeesViewModel variable,
 * plus the static factories that create a binding for R.layout.fragment_starred_attendees. The
 * inflate overloads create new views through inflateInternal, and the bind overloads attach to
 * views already inflated from that layout. The view model can be read here but changes only
 * through the abstract setViewModel, so the subclass can record the change and schedule a rebind.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.attendees.starred.StarredAttendeesViewModel;
import com.jalnono.components.items.NoResultsView;
import com.jalnono.main.R;

/**
 * Binding for fragment_starred_attendees: the starred attendees and the view shown when there
 * are none. The view model is held for the layout; the list is filled by the fragment.
 */
public abstract class FragmentStarredAttendeesBinding extends ViewDataBinding {
  @NonNull
  public final NoResultsView noResView;

  @NonNull
  public final RecyclerView starredAttendeesList;

  /**
   * Null until setViewModel is called; the subclass then reads its attendees LiveData on each
   * binding pass.
   */
  @Bindable
  protected StarredAttendeesViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, for the attendees LiveData it observes.
   */
  protected FragmentStarredAttendeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoResultsView noResView, RecyclerView starredAttendeesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResView = noResView;
    this.starredAttendeesList = starredAttendeesList;
  }

  public abstract void setViewModel(@Nullable StarredAttendeesViewModel viewModel);

  /**
   * Returns the last value set, possibly null; reading it schedules no binding.
   */
  @Nullable
  public StarredAttendeesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static FragmentStarredAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarredAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStarredAttendeesBinding>inflateInternal(inflater, R.layout.fragment_starred_attendees, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStarredAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarredAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStarredAttendeesBinding>inflateInternal(inflater, R.layout.fragment_starred_attendees, null, false, component);
  }

  /**
   * The layout id, not the view, decides which binding is built, so the view must come from
   * fragment_starred_attendees.
   */
  public static FragmentStarredAttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarredAttendeesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStarredAttendeesBinding)bind(component, view, R.layout.fragment_starred_attendees);
  }
}
