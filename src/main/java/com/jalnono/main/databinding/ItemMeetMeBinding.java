/*
 * Binds the item_meet_me layout, whose RelativeLayout root contains a LinearLayout bubble, an
 * ImageView tail and TextViews for the hour, the message text and the user name. Both inflate
 * overloads end in bind, which resolves every child once and hands them to the private
 * constructor, so each instance arrives fully populated and its final fields are never reassigned.
 * Code that holds the binding can then read the views directly instead of searching the tree
 * again.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class ItemMeetMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView bubbleTail;

  @NonNull
  public final TextView messageHour;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView userName;

  private ItemMeetMeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bubbleContent,
      @NonNull ImageView bubbleTail, @NonNull TextView messageHour, @NonNull TextView messageText,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.bubbleTail = bubbleTail;
    this.messageHour = messageHour;
    this.messageText = messageText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can derive layout params for the root. The view
   * is attached afterwards with addView and only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemMeetMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meet_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id always holds the resource being searched, so breaking out leaves it at the absent child:
    // with bubble_tail missing, bubble_content succeeds, id equals R.id.bubble_tail and nothing
    // later is looked up.
    missingId: {
      id = R.id.bubble_content;
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.bubble_tail;
      ImageView bubbleTail = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTail == null) {
        break missingId;
      }

      id = R.id.message_hour;
      TextView messageHour = ViewBindings.findChildViewById(rootView, id);
      if (messageHour == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemMeetMeBinding((RelativeLayout) rootView, bubbleContent, bubbleTail,
          messageHour, messageText, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
