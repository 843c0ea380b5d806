/*
 * Holds typed references to the views of the item_chat_message_list layout. These are a
 * RelativeLayout root, two CustomImageView images, a badge ImageView, a LinearLayout for the
 * message, and message and sub-message text. inflate builds the tree and passes it to bind, which
 * finds each child by id in field order and constructs the binding only when all are present, so
 * no public field is ever null. The first missing child aborts with an exception naming its id.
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

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemChatMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView itemIshere;

  @NonNull
  public final CustomImageView ivUserChat;

  @NonNull
  public final ImageView ivbadget;

  /**
   * Same object as rootView, taken by casting the root because the id lookup searches only its
   * descendants.
   */
  @NonNull
  public final RelativeLayout mainchatLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubMessage;

  private ItemChatMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView itemIshere, @NonNull CustomImageView ivUserChat,
      @NonNull ImageView ivbadget, @NonNull RelativeLayout mainchatLayout,
      @NonNull LinearLayout messageLayout, @NonNull TextView txtMessage,
      @NonNull TextView txtSubMessage) {
    this.rootView = rootView;
    this.itemIshere = itemIshere;
    this.ivUserChat = ivUserChat;
    this.ivbadget = ivbadget;
    this.mainchatLayout = mainchatLayout;
    this.messageLayout = messageLayout;
    this.txtMessage = txtMessage;
    this.txtSubMessage = txtSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching happens in the next step.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // Each break skips the constructor call and leaves id set to the view that failed.
    missingId: {
      id = R.id.item_ishere;
      CustomImageView itemIshere = ViewBindings.findChildViewById(rootView, id);
      if (itemIshere == null) {
        break missingId;
      }

      id = R.id.ivUserChat;
      CustomImageView ivUserChat = ViewBindings.findChildViewById(rootView, id);
      if (ivUserChat == null) {
        break missingId;
      }

      id = R.id.ivbadget;
      ImageView ivbadget = ViewBindings.findChildViewById(rootView, id);
      if (ivbadget == null) {
        break missingId;
      }

      // Cast without a null check. A root that is not a RelativeLayout throws ClassCastException
      // here, before message_layout is looked up.
      RelativeLayout mainchatLayout = (RelativeLayout) rootView;

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubMessage;
      TextView txtSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubMessage == null) {
        break missingId;
      }

      return new ItemChatMessageListBinding((RelativeLayout) rootView, itemIshere, ivUserChat,
          ivbadget, mainchatLayout, messageLayout, txtMessage, txtSubMessage);
    }
    // Example: if ivbadget is missing after itemIshere and ivUserChat were found, id is
    // R.id.ivbadget and the message ends with its package:id/ivbadget resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
