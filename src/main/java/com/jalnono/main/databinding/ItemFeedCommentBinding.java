/*
 * Wraps the views of the item_feed_comment layout: a RelativeLayout root with a header, a user
 * image, and four text fields, all required. The inflate methods build the tree and pass it to
 * bind. bind looks up six child IDs in a fixed order, throws at the first one missing, and
 * otherwise constructs the object with the root cast as RelativeLayout. Unlike the root-derived
 * fields in some other bindings, feedItemHeader here comes from its own lookup.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemFeedCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by ID, separate from rootView, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout feedItemHeader;

  @NonNull
  public final CustomImageView feedItemImageUser;

  @NonNull
  public final TextView feedItemTimestamp;

  @NonNull
  public final TextView feedItemTitle;

  @NonNull
  public final TextView feedItemUserName;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private, so instances come only from bind with every field non-null.
   */
  private ItemFeedCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout feedItemHeader, @NonNull CustomImageView feedItemImageUser,
      @NonNull TextView feedItemTimestamp, @NonNull TextView feedItemTitle,
      @NonNull TextView feedItemUserName, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.feedItemHeader = feedItemHeader;
    this.feedItemImageUser = feedItemImageUser;
    this.feedItemTimestamp = feedItemTimestamp;
    this.feedItemTitle = feedItemTitle;
    this.feedItemUserName = feedItemUserName;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id still set to the
    // ID being searched for.
    missingId: {
      id = R.id.feed_item_header;
      // Each lookup's declared type must match the layout's view class; otherwise this assignment
      // throws a ClassCastException rather than the missing-view error.
      RelativeLayout feedItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedItemHeader == null) {
        break missingId;
      }

      id = R.id.feed_item_image_user;
      CustomImageView feedItemImageUser = ViewBindings.findChildViewById(rootView, id);
      if (feedItemImageUser == null) {
        break missingId;
      }

      id = R.id.feed_item_timestamp;
      TextView feedItemTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (feedItemTimestamp == null) {
        break missingId;
      }

      id = R.id.feed_item_title;
      TextView feedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedItemTitle == null) {
        break missingId;
      }

      id = R.id.feed_item_user_name;
      TextView feedItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (feedItemUserName == null) {
        break missingId;
      }

      // This ID is camel case, unlike the snake-case IDs before it, and must match the layout
      // exactly.
      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root type is checked only by
      // this cast.
      return new ItemFeedCommentBinding((RelativeLayout) rootView, feedItemHeader,
          feedItemImageUser, feedItemTimestamp, feedItemTitle, feedItemUserName, txtMessage);
    }
    // For example, if feed_item_title is missing, id equals R.id.feed_item_title, and
    // feed_item_user_name and txtMessage are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
