/*
 * Holds the category filter screen's views and the presenter variable, and offers factories that
 * inflate or bind R.layout.activity_filter_categories. Each overload without a component adds
 * DataBindingUtil's default component and hands off to the deprecated overload that takes one.
 * Those overloads either inflate the layout id through ViewDataBinding.inflateInternal or look up
 * the binding on an existing view. The concrete subclass stores the presenter through
 * setPresenter, and its click handlers read mPresenter each time a click arrives.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;
import com.jalnono.sponsors.presenters.CategoriesFilterPresenter;

/**
 * Binding for activity_filter_categories: the list of sponsor categories and the OK / Cancel
 * buttons, whose clicks go to the presenter variable.
 */
public abstract class ActivityFilterCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final CustomButtom filterCancel;

  @NonNull
  public final CustomButtom filterOk;

  @NonNull
  public final LinearLayout llFilterButtons;

  /**
   * Stays null until setPresenter runs. The subclass's click handlers check it for null on every
   * click, so a click before then is dropped.
   */
  @Bindable
  protected CategoriesFilterPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The four views
   * arrive already found in the inflated tree and are kept as final fields, so callers reach them
   * without findViewById.
   */
  protected ActivityFilterCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoriesList, CustomButtom filterCancel, CustomButtom filterOk,
      LinearLayout llFilterButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesList = categoriesList;
    this.filterCancel = filterCancel;
    this.filterOk = filterOk;
    this.llFilterButtons = llFilterButtons;
  }

  /**
   * Abstract so the layout-specific subclass can mark the presenter dirty, notify BR.presenter and
   * request a rebind along with storing the value.
   */
  public abstract void setPresenter(@Nullable CategoriesFilterPresenter presenter);

  @Nullable
  public CategoriesFilterPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set app-wide, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterCategoriesBinding>inflateInternal(inflater, R.layout.activity_filter_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the detached root is returned, and the caller must
    // add it to a container itself.
    return ViewDataBinding.<ActivityFilterCategoriesBinding>inflateInternal(inflater, R.layout.activity_filter_categories, null, false, component);
  }

  public static ActivityFilterCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library method returns the ViewDataBinding base type for this layout id, hence the cast.
    return (ActivityFilterCategoriesBinding)bind(component, view, R.layout.activity_filter_categories);
  }
}
