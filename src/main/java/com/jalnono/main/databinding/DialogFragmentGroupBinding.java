/*
 * Inflates the group filter dialog layout, or wraps one, and exposes its apply and clear buttons,
 * its expandable list and its button row. Both inflate overloads funnel into bind, which finds the
 * four children below the RelativeLayout root in a fixed order. It throws a NullPointerException
 * naming the first id that was not found, so an instance only exists when all four views are
 * present.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;

public final class DialogFragmentGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtom applyFilter;

  @NonNull
  public final CustomButtom clearFilter;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final LinearLayout llButtons;

  private DialogFragmentGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtom applyFilter, @NonNull CustomButtom clearFilter,
      @NonNull ExpandableListView expandableListView, @NonNull LinearLayout llButtons) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.clearFilter = clearFilter;
    this.expandableListView = expandableListView;
    this.llButtons = llButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order apply, clear, list, row. With both clear_filter and ll_buttons
      // absent, for example, the exception names clear_filter, the first one reached.
      id = R.id.apply_filter;
      CustomButtom applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.clear_filter;
      CustomButtom clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      // The button row is found as a descendant even though it holds the buttons found above; the
      // lookups are independent and do not depend on nesting.
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      return new DialogFragmentGroupBinding((RelativeLayout) rootView, applyFilter, clearFilter,
          expandableListView, llButtons);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
