/*
 * Binds fragment_exhibitorsvisitedcontainer, whose RelativeLayout root holds a bottom
 * LinearLayout, a count TextView, a CustomImageView, a TabLayout, a ViewPager and two plain View
 * fields. inflate creates the root detached, adds it to the parent when asked, then calls bind.
 * bind looks up the seven children in a fixed order and stops at the first one that is absent. It
 * then throws NullPointerException with that view's resource name, so a binding that is returned
 * never holds a null field.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentExhibitorsvisitedcontainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView exhibitorVisitedFragmentNumvisited;

  @NonNull
  public final CustomImageView exhibitorVisitedFragmentScan;

  @NonNull
  public final TabLayout exhibitorsVisitedFragmentTabs;

  @NonNull
  public final ViewPager exhibitorsVisitedViewPager;

  /**
   * Typed as plain View, so callers must cast themselves if they need a subclass.
   */
  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  /**
   * rootView backs getRoot; every other argument is a child found by bind.
   */
  private FragmentExhibitorsvisitedcontainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView exhibitorVisitedFragmentNumvisited,
      @NonNull CustomImageView exhibitorVisitedFragmentScan,
      @NonNull TabLayout exhibitorsVisitedFragmentTabs, @NonNull ViewPager exhibitorsVisitedViewPager,
      @NonNull View viewBanner, @NonNull View viewOffline) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.exhibitorVisitedFragmentNumvisited = exhibitorVisitedFragmentNumvisited;
    this.exhibitorVisitedFragmentScan = exhibitorVisitedFragmentScan;
    this.exhibitorsVisitedFragmentTabs = exhibitorsVisitedFragmentTabs;
    this.exhibitorsVisitedViewPager = exhibitorsVisitedViewPager;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorsvisitedcontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorsvisitedcontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view happens below, and that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exhibitorsvisitedcontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorsvisitedcontainerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing. With both the tabs
    // and the banner absent, the break happens while id is exhibitors_visited_fragment_tabs, so
    // that name appears in the message.
    missingId: {
      id = R.id.bottom_container;
      // Lookups go through ViewBindings.findChildViewById, which returns null instead of throwing
      // when the ID is not present.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.exhibitor_visited_fragment_numvisited;
      TextView exhibitorVisitedFragmentNumvisited = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorVisitedFragmentNumvisited == null) {
        break missingId;
      }

      id = R.id.exhibitor_visited_fragment_scan;
      CustomImageView exhibitorVisitedFragmentScan = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorVisitedFragmentScan == null) {
        break missingId;
      }

      id = R.id.exhibitors_visited_fragment_tabs;
      // The TabLayout is found by ID like any other child; this class does not link it to the
      // ViewPager.
      TabLayout exhibitorsVisitedFragmentTabs = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorsVisitedFragmentTabs == null) {
        break missingId;
      }

      id = R.id.exhibitors_visited_view_pager;
      ViewPager exhibitorsVisitedViewPager = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorsVisitedViewPager == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewOffline == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast needs a RelativeLayout root.
      return new FragmentExhibitorsvisitedcontainerBinding((RelativeLayout) rootView, bottomContainer,
          exhibitorVisitedFragmentNumvisited, exhibitorVisitedFragmentScan,
          exhibitorsVisitedFragmentTabs, exhibitorsVisitedViewPager, viewBanner, viewOffline);
    }
    // Runs only after a break, when id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
