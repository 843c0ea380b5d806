/*
 * Binds the leaderboard container layout. inflate creates the tree from
 * R.layout.activity_leaderboard_container and bind resolves its views by id before the private
 * constructor stores them. The three podium slots are found as plain views, and each is wrapped in
 * its own ItemLeaderboardPodiumBinding, so the outer binding holds nested bindings rather than the
 * slot views themselves. A failed lookup ends in a NullPointerException naming the missing id
 * instead of a partial binding.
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

public final class ActivityLeaderboardContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout leaderboardFragmentTabs;

  @NonNull
  public final LinearLayout leaderboardPodium;

  /**
   * The three slot fields are nested bindings created by ItemLeaderboardPodiumBinding.bind, each
   * on its own slot view, so a slot's children are reached through that slot's binding.
   */
  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumFirst;

  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumSecond;

  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumThird;

  @NonNull
  public final TextView leaderboardTextexpandable;

  @NonNull
  public final CustomImageView leaderboardTextexpandablePlus;

  @NonNull
  public final ViewPager leaderboardViewPager;

  private ActivityLeaderboardContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout leaderboardFragmentTabs, @NonNull LinearLayout leaderboardPodium,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumFirst,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumSecond,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumThird,
      @NonNull TextView leaderboardTextexpandable,
      @NonNull CustomImageView leaderboardTextexpandablePlus,
      @NonNull ViewPager leaderboardViewPager) {
    this.rootView = rootView;
    this.leaderboardFragmentTabs = leaderboardFragmentTabs;
    this.leaderboardPodium = leaderboardPodium;
    this.leaderboardPodiumFirst = leaderboardPodiumFirst;
    this.leaderboardPodiumSecond = leaderboardPodiumSecond;
    this.leaderboardPodiumThird = leaderboardPodiumThird;
    this.leaderboardTextexpandable = leaderboardTextexpandable;
    this.leaderboardTextexpandablePlus = leaderboardTextexpandablePlus;
    this.leaderboardViewPager = leaderboardViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because attaching is done by
   * parent.addView. With false, parent only shapes the root's LayoutParams.
   */
  @NonNull
  public static ActivityLeaderboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leaderboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardContainerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.leaderboard_fragment_tabs;
      TabLayout leaderboardFragmentTabs = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardFragmentTabs == null) {
        break missingId;
      }

      id = R.id.leaderboard_podium;
      LinearLayout leaderboardPodium = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodium == null) {
        break missingId;
      }

      id = R.id.leaderboard_podium_first;
      // Typed as View because only the nested binding below needs the slot's own children.
      View leaderboardPodiumFirst = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodiumFirst == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. If it throws, the
      // remaining outer lookups never run.
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumFirst = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumFirst);

      id = R.id.leaderboard_podium_second;
      View leaderboardPodiumSecond = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodiumSecond == null) {
        break missingId;
      }
      // Same pattern as the first slot, applied to the second slot's subtree.
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumSecond = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumSecond);

      id = R.id.leaderboard_podium_third;
      View leaderboardPodiumThird = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodiumThird == null) {
        break missingId;
      }
      // Third slot; it is bound last among the podium views, so it is the last one that can stop
      // the method before the text lookups.
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumThird = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumThird);

      id = R.id.leaderboard_textexpandable;
      TextView leaderboardTextexpandable = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTextexpandable == null) {
        break missingId;
      }

      id = R.id.leaderboard_textexpandable_plus;
      CustomImageView leaderboardTextexpandablePlus = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTextexpandablePlus == null) {
        break missingId;
      }

      id = R.id.leaderboard_view_pager;
      ViewPager leaderboardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. The stored podium fields
      // are the nested bindings, not the views that were found.
      return new ActivityLeaderboardContainerBinding((RelativeLayout) rootView,
          leaderboardFragmentTabs, leaderboardPodium, binding_leaderboardPodiumFirst,
          binding_leaderboardPodiumSecond, binding_leaderboardPodiumThird,
          leaderboardTextexpandable, leaderboardTextexpandablePlus, leaderboardViewPager);
    }
    // getResourceName converts the numeric id into its resource name, so the exception message
    // names a readable id; here id is always one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
