/*
 * Holds the twelve child views of one leaderboard podium entry from item_leaderboard_podium under
 * a RelativeLayout root: a bordered round photo in a frame, a name, points with a label, and a
 * star badge with text. It is used on its own through inflate, and as the nested binding
 * ItemLeaderboardClassificationBinding.bind builds for each of its three entries. bind checks all
 * twelve ids in a fixed order and throws a NullPointerException naming the first absent one. A
 * binding therefore exists only when every view is present.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemLeaderboardPodiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView border;

  /**
   * Declared only as View, so any view class under the bottom id satisfies the binding; the same
   * holds for center.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final View center;

  /**
   * The lookup result is assigned to RoundImageView, so a view of a different class under
   * item_leaderboard_image fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundImageView itemLeaderboardImage;

  /**
   * Declared as RelativeLayout, so the view under this id must be a RelativeLayout or a subclass
   * of it.
   */
  @NonNull
  public final RelativeLayout itemLeaderboardLlPoint;

  @NonNull
  public final TextView itemLeaderboardName;

  @NonNull
  public final TextView itemLeaderboardPoint;

  @NonNull
  public final TextView itemLeaderboardPointLabel;

  @NonNull
  public final ImageView itemLeaderboardStar;

  @NonNull
  public final TextView itemLeaderboardStarText;

  @NonNull
  public final RelativeLayout itemRlLeaderboardStar;

  @NonNull
  public final FrameLayout leaderboardPhotoframe;

  /**
   * Private, with thirteen parameters whose order must match the return statement in bind. Four
   * are TextViews and two are plain Views, so swapping same-typed arguments would still compile
   * but point fields at the wrong views.
   */
  private ItemLeaderboardPodiumBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView border, @NonNull View bottom, @NonNull View center,
      @NonNull RoundImageView itemLeaderboardImage,
      @NonNull RelativeLayout itemLeaderboardLlPoint, @NonNull TextView itemLeaderboardName,
      @NonNull TextView itemLeaderboardPoint, @NonNull TextView itemLeaderboardPointLabel,
      @NonNull ImageView itemLeaderboardStar, @NonNull TextView itemLeaderboardStarText,
      @NonNull RelativeLayout itemRlLeaderboardStar, @NonNull FrameLayout leaderboardPhotoframe) {
    this.rootView = rootView;
    this.border = border;
    this.bottom = bottom;
    this.center = center;
    this.itemLeaderboardImage = itemLeaderboardImage;
    this.itemLeaderboardLlPoint = itemLeaderboardLlPoint;
    this.itemLeaderboardName = itemLeaderboardName;
    this.itemLeaderboardPoint = itemLeaderboardPoint;
    this.itemLeaderboardPointLabel = itemLeaderboardPointLabel;
    this.itemLeaderboardStar = itemLeaderboardStar;
    this.itemLeaderboardStarText = itemLeaderboardStarText;
    this.itemRlLeaderboardStar = itemRlLeaderboardStar;
    this.leaderboardPhotoframe = leaderboardPhotoframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardPodiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call; addView below performs the attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_podium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardPodiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups run in declaration order. If both item_leaderboard_star and
    // leaderboard_photoframe are missing, the break happens at the ninth lookup, the star;
    // photoframe is never searched, and the message names the star id.
    missingId: {
      id = R.id.border;
      CustomImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_image;
      RoundImageView itemLeaderboardImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardImage == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_ll_point;
      RelativeLayout itemLeaderboardLlPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardLlPoint == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_name;
      TextView itemLeaderboardName = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardName == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_point;
      TextView itemLeaderboardPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardPoint == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_point_label;
      TextView itemLeaderboardPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardPointLabel == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_star;
      ImageView itemLeaderboardStar = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardStar == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_star_text;
      TextView itemLeaderboardStarText = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardStarText == null) {
        break missingId;
      }

      id = R.id.item_rl_leaderboard_star;
      RelativeLayout itemRlLeaderboardStar = ViewBindings.findChildViewById(rootView, id);
      if (itemRlLeaderboardStar == null) {
        break missingId;
      }

      id = R.id.leaderboard_photoframe;
      FrameLayout leaderboardPhotoframe = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPhotoframe == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. When ItemLeaderboardClassificationBinding calls
      // bind, the entry view it found must meet this too.
      return new ItemLeaderboardPodiumBinding((RelativeLayout) rootView, border, bottom, center,
          itemLeaderboardImage, itemLeaderboardLlPoint, itemLeaderboardName, itemLeaderboardPoint,
          itemLeaderboardPointLabel, itemLeaderboardStar, itemLeaderboardStarText,
          itemRlLeaderboardStar, leaderboardPhotoframe);
    }
    // Only reached by a break, with id holding the first lookup that returned null; the resource
    // name makes the message readable instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
