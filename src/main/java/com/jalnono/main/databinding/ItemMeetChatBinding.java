/*
 * Binds one chat message row from item_meet_chat under a RelativeLayout root. The row has a bubble
 * with a tail, the sender's name, the message text and hour, and a separator block with start and
 * end lines, a background and a label. inflate creates the row and passes it to bind, which
 * requires all ten children. bind throws a NullPointerException naming the first missing id in its
 * lookup order. Bubble and separator views share one binding, and this class sets no text or
 * visibility on any of them.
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

import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.main.R;

public final class ItemMeetChatBinding implements ViewBinding {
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
  public final LinearLayout newMessageSeparator;

  @NonNull
  public final RelativeLayout separatorBackground;

  /**
   * separatorEnd and separatorStart are declared as plain View, so any view class under those ids
   * is accepted by bind.
   */
  @NonNull
  public final View separatorEnd;

  @NonNull
  public final View separatorStart;

  /**
   * Unlike the other text fields, this is a CustomTextView, so the view under separator_text must
   * be that class or bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView separatorText;

  @NonNull
  public final TextView userName;

  /**
   * Private, with parameters in the same order as the return statement in bind. messageHour,
   * messageText and userName are all TextView, so swapping them would compile yet route text to
   * the wrong view.
   */
  private ItemMeetChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView bubbleTail,
      @NonNull TextView messageHour, @NonNull TextView messageText,
      @NonNull LinearLayout newMessageSeparator, @NonNull RelativeLayout separatorBackground,
      @NonNull View separatorEnd, @NonNull View separatorStart,
      @NonNull CustomTextView separatorText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.bubbleTail = bubbleTail;
    this.messageHour = messageHour;
    this.messageText = messageText;
    this.newMessageSeparator = newMessageSeparator;
    this.separatorBackground = separatorBackground;
    this.separatorEnd = separatorEnd;
    this.separatorStart = separatorStart;
    this.separatorText = separatorText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_meet_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order runs from bubble_content to user_name. For example, if new_message_separator
    // and user_name are both missing, the break occurs at the fifth lookup, and the message names
    // new_message_separator.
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

      id = R.id.new_message_separator;
      LinearLayout newMessageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (newMessageSeparator == null) {
        break missingId;
      }

      id = R.id.separator_background;
      RelativeLayout separatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (separatorBackground == null) {
        break missingId;
      }

      id = R.id.separator_end;
      View separatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (separatorEnd == null) {
        break missingId;
      }

      id = R.id.separator_start;
      View separatorStart = ViewBindings.findChildViewById(rootView, id);
      if (separatorStart == null) {
        break missingId;
      }

      id = R.id.separator_text;
      CustomTextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten children are found, so a wrong root
      // type surfaces as ClassCastException, not as a missing id.
      return new ItemMeetChatBinding((RelativeLayout) rootView, bubbleContent, bubbleTail,
          messageHour, messageText, newMessageSeparator, separatorBackground, separatorEnd,
          separatorStart, separatorText, userName);
    }
    // Builds the message from the id left by the failed lookup; getResourceName yields the
    // package:type/entry form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
