/*
 * Wraps the item_meet_chat_repeat layout in a holder of typed views: a RelativeLayout root
 * containing a LinearLayout bubble, an ImageView tail and TextViews for the hour, the message and
 * the user name. Both inflate overloads build the view tree and then defer to bind, which looks up
 * each child once and passes the results to the private constructor. Instances are never partly
 * filled: either every field is set or bind throws.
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

public final class ItemMeetChatRepeatBinding implements ViewBinding {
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

  private ItemMeetChatRepeatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView bubbleTail,
      @NonNull TextView messageHour, @NonNull TextView messageText, @NonNull TextView userName) {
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
  public static ItemMeetChatRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so it can build layout params that fit it. Attaching is
   * left to addView below and happens only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ItemMeetChatRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meet_chat_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetChatRepeatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run bubble_content, bubble_tail, message_hour, message_text, user_name; if
    // message_hour is missing, the first two succeed, id stays at R.id.message_hour and control
    // jumps past the return.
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

      return new ItemMeetChatRepeatBinding((RelativeLayout) rootView, bubbleContent, bubbleTail,
          messageHour, messageText, userName);
    }
    // getResourceName turns the integer id into its qualified name, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
