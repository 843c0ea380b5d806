/*
 * Declares typed handles on the chatroom layout's views and the static ways to get a binding,
 * either by inflating the layout or by wrapping views already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin passes R.layout.activity_chatroom to ViewDataBinding, so the data binding mapper
 * can pick the concrete class for that layout. The fields are final and set once, in the
 * constructor.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.main.R;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Binding for activity_chatroom: the conversation list, the message field and its emoji and
 * send buttons. The root is exposed as aChatVKeyboard, the view the emoji popup attaches to.
 */
public abstract class ActivityChatroomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aChatVKeyboard;

  @NonNull
  public final ImageView buttonEmoji;

  @NonNull
  public final ImageView buttonMessage;

  @NonNull
  public final EmojiEditText editTextMessage;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * The concrete binding calls this with the views it found; _localFieldCount is the number of
   * observable fields the subclass watches, and it goes straight to ViewDataBinding.
   */
  protected ActivityChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aChatVKeyboard, ImageView buttonEmoji, ImageView buttonMessage,
      EmojiEditText editTextMessage, RecyclerView messageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aChatVKeyboard = aChatVKeyboard;
    this.buttonEmoji = buttonEmoji;
    this.buttonMessage = buttonMessage;
    this.editTextMessage = editTextMessage;
    this.messageRecyclerView = messageRecyclerView;
  }

  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with a root and false, the root
    // only lends layout parameters and the caller attaches getRoot().
    return ViewDataBinding.<ActivityChatroomBinding>inflateInternal(inflater, R.layout.activity_chatroom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree is built detached, so the caller must add getRoot() to a container
    // or pass it to setContentView.
    return ViewDataBinding.<ActivityChatroomBinding>inflateInternal(inflater, R.layout.activity_chatroom, null, false, component);
  }

  public static ActivityChatroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatroomBinding bind(@NonNull View view, @Nullable Object component) {
    // bind inflates nothing; the view must already be the root of an activity_chatroom tree.
    return (ActivityChatroomBinding)bind(component, view, R.layout.activity_chatroom);
  }
}
