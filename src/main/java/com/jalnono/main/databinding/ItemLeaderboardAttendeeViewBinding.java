/*
 * Gives typed access to one leaderboard attendee row from item_leaderboard_attendee_view: an
 * image, name, points and position inside a LinearLayout root. inflate builds the row, optionally
 * adds it to a parent, then delegates to bind. bind checks the four children in a fixed order and
 * throws a NullPointerException naming the first missing id; otherwise it stores them. cwLl is not
 * looked up but taken as the root itself.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.main.R;

public final class ItemLeaderboardAttendeeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root view; changes
   * made through either affect the same layout.
   */
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final CustomImageView itemLeaderboardListImage;

  @NonNull
  public final TextView itemLeaderboardListName;

  @NonNull
  public final CustomTextView itemLeaderboardListPoints;

  @NonNull
  public final TextView itemLeaderboardListPosition;

  private ItemLeaderboardAttendeeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cwLl, @NonNull CustomImageView itemLeaderboardListImage,
      @NonNull TextView itemLeaderboardListName, @NonNull CustomTextView itemLeaderboardListPoints,
      @NonNull TextView itemLeaderboardListPosition) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.itemLeaderboardListImage = itemLeaderboardListImage;
    this.itemLeaderboardListName = itemLeaderboardListName;
    this.itemLeaderboardListPoints = itemLeaderboardListPoints;
    this.itemLeaderboardListPosition = itemLeaderboardListPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardAttendeeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached row with no parent, so adding it to a list or
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardAttendeeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here whatever the caller asks; attaching goes through addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_attendee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardAttendeeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup or null check here: the root is cast directly. A root that is not a LinearLayout
      // fails with ClassCastException before any child is searched, and cwLl can never be the view
      // reported as missing.
      LinearLayout cwLl = (LinearLayout) rootView;

      // From here the order image, name, points, position decides which id the error reports when
      // several are missing.
      id = R.id.item_leaderboard_list_image;
      CustomImageView itemLeaderboardListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardListImage == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_list_name;
      TextView itemLeaderboardListName = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardListName == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_list_points;
      // findChildViewById is generic, so assigning its result to CustomTextView makes a view of
      // another class under this id fail with ClassCastException.
      CustomTextView itemLeaderboardListPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardListPoints == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_list_position;
      TextView itemLeaderboardListPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboardListPosition == null) {
        break missingId;
      }

      return new ItemLeaderboardAttendeeViewBinding((LinearLayout) rootView, cwLl,
          itemLeaderboardListImage, itemLeaderboardListName, itemLeaderboardListPoints,
          itemLeaderboardListPosition);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. This line
    // is reached only through a break, so id always holds a value set inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
