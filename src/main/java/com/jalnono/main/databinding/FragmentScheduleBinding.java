/*
 * Exposes the tab strip, the stream filter row with its button and the view pager of the schedule
 * layout as fields, and provides static ways to create a binding for it. The inflate overloads
 * build the views from R.layout.fragment_schedule through ViewDataBinding.inflateInternal. The
 * bind overloads wrap a view already built from that layout. No variable or observable data is
 * declared, so callers drive all four views themselves.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;

/**
 * Binding for fragment_schedule: the day tabs, the stream filter strip and the pager that holds
 * one page per day. Shared by the agenda and My schedule.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtom programFilterStream;

  @NonNull
  public final ViewPager scheduleViewPager;

  @NonNull
  public final LinearLayout streamFilter;

  @NonNull
  public final TabLayout tabs;

  /**
   * The subclass locates the views and passes 0 for _localFieldCount, because nothing is observed.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtom programFilterStream, ViewPager scheduleViewPager, LinearLayout streamFilter,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFilterStream = programFilterStream;
    this.scheduleViewPager = scheduleViewPager;
    this.streamFilter = streamFilter;
    this.tabs = tabs;
  }

  /**
   * Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was set.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against a
   * container; the caller adds the root itself.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  /**
   * The layout id, not the view, decides which binding is built, so the view must come from
   * fragment_schedule.
   */
  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
