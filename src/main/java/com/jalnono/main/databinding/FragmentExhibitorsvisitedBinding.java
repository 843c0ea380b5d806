/*
 * Binds fragment_exhibitorsvisited by finding the visited-exhibitors list and the no-results view
 * under a RelativeLayout root, which is also exposed as rlContainer. inflate inflates without
 * attaching, attaches to the parent itself if asked, and hands the root to bind. bind throws
 * NullPointerException with the resource name of the first child it cannot find.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.main.R;

public final class FragmentExhibitorsvisitedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView exhibitorsVisitedList;

  @NonNull
  public final NoResultsView noResView;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentExhibitorsvisitedBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView exhibitorsVisitedList, @NonNull NoResultsView noResView,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.exhibitorsVisitedList = exhibitorsVisitedList;
    this.noResView = noResView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorsvisitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorsvisitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false keeps the inflated view as the
    // return value. parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exhibitorsvisited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorsvisitedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; the list is looked
    // up first, then the no-results view.
    missingId: {
      id = R.id.exhibitors_visited_list;
      ListView exhibitorsVisitedList = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorsVisitedList == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      NoResultsView noResView = ViewBindings.findChildViewById(rootView, id);
      if (noResView == null) {
        break missingId;
      }

      // rlContainer is the root itself, so both this cast and the one below need the layout root
      // to be a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentExhibitorsvisitedBinding((RelativeLayout) rootView, exhibitorsVisitedList,
          noResView, rlContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
