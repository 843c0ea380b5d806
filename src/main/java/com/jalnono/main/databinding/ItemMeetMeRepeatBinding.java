/*
 * Gives typed access to the item_meet_me_repeat layout: a RelativeLayout root with a LinearLayout
 * for the bubble, an ImageView for its tail and TextViews for hour, message text and user name.
 * Callers obtain an instance by inflating the layout or by passing an existing view to bind; the
 * inflate paths call bind themselves. bind resolves all five children once, and the constructor
 * stores them in final fields that stay fixed for the life of the binding.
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

public final class ItemMeetMeRepeatBinding implements ViewBinding {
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

  private ItemMeetMeRepeatBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMeetMeRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to generate layout params and never attaches. addView does
   * that when attachToParent is true, so parent cannot be null in that case.
   */
  @NonNull
  public static ItemMeetMeRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meet_me_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetMeRepeatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id on the first child not
    // found; with user_name missing, the four earlier views resolve and the exception names
    // user_name.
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

      return new ItemMeetMeRepeatBinding((RelativeLayout) rootView, bubbleContent, bubbleTail,
          messageHour, messageText, userName);
    }
    // Converting the id with getResourceName keeps the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
