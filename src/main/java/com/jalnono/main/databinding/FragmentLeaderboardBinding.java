/*
 * Binds fragment_leaderboard by finding a list and the leaderboardNoresults TextView under a
 * RelativeLayout root, which is also exposed as rlContainer. inflate follows the same path as the
 * other view bindings here: inflate detached, attach manually if asked, then bind. bind throws
 * NullPointerException naming the first child it cannot find.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView leaderboardList;

  /**
   * A plain TextView, unlike the NoResultsView used by the other list layouts in this package.
   */
  @NonNull
  public final TextView leaderboardNoresults;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView leaderboardList, @NonNull TextView leaderboardNoresults,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.leaderboardList = leaderboardList;
    this.leaderboardNoresults = leaderboardNoresults;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the missing view: the list is
    // checked first, then the text view.
    missingId: {
      id = R.id.leaderboard_list;
      ListView leaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardList == null) {
        break missingId;
      }

      id = R.id.leaderboard_noresults;
      TextView leaderboardNoresults = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardNoresults == null) {
        break missingId;
      }

      // rlContainer is the root itself; the cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentLeaderboardBinding((RelativeLayout) rootView, leaderboardList,
          leaderboardNoresults, rlContainer);
    }
    // Reached only after a break; the ID's resource name makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
