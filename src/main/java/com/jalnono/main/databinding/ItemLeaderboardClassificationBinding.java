/*
 * Binds the item_leaderboard_classification layout: a RelativeLayout root holding a podium
 * LinearLayout and three podium entries. bind looks up the container, then the first, second and
 * third entries in turn, wrapping each entry view with ItemLeaderboardPodiumBinding.bind. The
 * result therefore exposes nested bindings rather than raw views. A missing top-level id ends in a
 * NullPointerException naming it, while a missing view inside an entry makes the nested bind throw
 * its own error. rlContainer and the private root are the same object.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class ItemLeaderboardClassificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leaderboardPodium;

  /**
   * Nested binding whose getRoot returns the view found under leaderboard_podium_first; its own
   * fields reach the entry's children.
   */
  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumFirst;

  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumSecond;

  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumThird;

  /**
   * Not looked up: bind assigns the cast root here, so rlContainer and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private ItemLeaderboardClassificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leaderboardPodium,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumFirst,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumSecond,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumThird,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.leaderboardPodium = leaderboardPodium;
    this.leaderboardPodiumFirst = leaderboardPodiumFirst;
    this.leaderboardPodiumSecond = leaderboardPodiumSecond;
    this.leaderboardPodiumThird = leaderboardPodiumThird;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardClassificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.leaderboard_podium;
      LinearLayout leaderboardPodium = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodium == null) {
        break missingId;
      }

      // Looked up as a plain View because the type check happens inside the nested bind, which
      // casts the entry view to RelativeLayout.
      id = R.id.leaderboard_podium_first;
      View leaderboardPodiumFirst = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodiumFirst == null) {
        break missingId;
      }
      // Runs before the second entry is searched. If the first entry lacks one of its own
      // children, the exception comes from ItemLeaderboardPodiumBinding.bind with that child's
      // name, and the second and third entries are never examined.
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumFirst = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumFirst);

      id = R.id.leaderboard_podium_second;
      View leaderboardPodiumSecond = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodiumSecond == null) {
        break missingId;
      }
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumSecond = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumSecond);

      id = R.id.leaderboard_podium_third;
      View leaderboardPodiumThird = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodiumThird == null) {
        break missingId;
      }
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumThird = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumThird);

      // The root is cast without a lookup, so this field cannot cause a missing-view error, but a
      // root of another type throws ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new ItemLeaderboardClassificationBinding((RelativeLayout) rootView, leaderboardPodium,
          binding_leaderboardPodiumFirst, binding_leaderboardPodiumSecond,
          binding_leaderboardPodiumThird, rlContainer);
    }
    // Reached only for the four ids checked in this method; errors from the nested binds propagate
    // directly and never pass through this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
