/*
 * Binds the chat layout activity_main_chat. inflate creates the tree, and bind finds buttonEmoji,
 * buttonMessage, the message field and two message lists by id before the constructor stores them.
 * contentRoot is not looked up at all but taken from the root, so getRoot and contentRoot return
 * the same LinearLayout. As in the other bindings, a missing view makes bind throw a
 * NullPointerException naming its id.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class ActivityMainChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonEmoji;

  @NonNull
  public final ImageView buttonMessage;

  /**
   * The same object as rootView, assigned in bind without any lookup.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final EditText editTextMessage;

  /**
   * bind requires both this ListView and messageRecyclerView to exist, so the layout must contain
   * each of them for binding to succeed.
   */
  @NonNull
  public final ListView messageList;

  @NonNull
  public final RecyclerView messageRecyclerView;

  private ActivityMainChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonEmoji,
      @NonNull ImageView buttonMessage, @NonNull LinearLayout contentRoot,
      @NonNull EditText editTextMessage, @NonNull ListView messageList,
      @NonNull RecyclerView messageRecyclerView) {
    this.rootView = rootView;
    this.buttonEmoji = buttonEmoji;
    this.buttonMessage = buttonMessage;
    this.contentRoot = contentRoot;
    this.editTextMessage = editTextMessage;
    this.messageList = messageList;
    this.messageRecyclerView = messageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the attach is a direct
   * parent.addView call.
   */
  @NonNull
  public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainChatBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.buttonEmoji;
      ImageView buttonEmoji = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmoji == null) {
        break missingId;
      }

      id = R.id.buttonMessage;
      ImageView buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      // The root layout doubles as the content root.
      LinearLayout contentRoot = (LinearLayout) rootView;

      // contentRoot needs no null check because it is the root itself. The cast above already
      // throws ClassCastException if the root is not a LinearLayout, before this lookup runs.
      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.messageList;
      ListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // rootView goes in twice: first as the root, then again as contentRoot.
      return new ActivityMainChatBinding((LinearLayout) rootView, buttonEmoji, buttonMessage,
          contentRoot, editTextMessage, messageList, messageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
