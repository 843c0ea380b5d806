/*
 * Holds the four id-bearing views of the item_chat_conversation_list_none layout as final fields
 * and offers static ways to get an instance. The inflate overloads build a new view tree from the
 * layout resource together with its binding, while bind wraps a tree that is already inflated.
 * Every path ends in a ViewDataBinding helper that receives this layout's id. The subclass sets
 * the fields once, in the constructor, and they never change after that.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Binding for one row of a conversation (none). MainMessagesAdapter inflates the layout
 * directly and finds the four views by id.
 */
public abstract class ItemChatConversationListNoneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentMessageChat;

  @NonNull
  public final ImageView ivUserChat;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final EmojiTextView txtMessage;

  /**
   * Subclasses pass in views they have already looked up. _localFieldCount is forwarded to the
   * base class as the number of observed fields, and the subclass passes 0.
   */
  protected ItemChatConversationListNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentMessageChat, ImageView ivUserChat, TextView timestamp,
      EmojiTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMessageChat = contentMessageChat;
    this.ivUserChat = ivUserChat;
    this.timestamp = timestamp;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ItemChatConversationListNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless the app has set
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatConversationListNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies the layout parameters, and the inflated view
    // is also added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChatConversationListNoneBinding>inflateInternal(inflater, R.layout.item_chat_conversation_list_none, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatConversationListNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatConversationListNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until one adopts it.
    return ViewDataBinding.<ItemChatConversationListNoneBinding>inflateInternal(inflater, R.layout.item_chat_conversation_list_none, null, false, component);
  }

  public static ItemChatConversationListNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatConversationListNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id naming this layout, whose binding is built as an instance
    // of this class.
    return (ItemChatConversationListNoneBinding)bind(component, view, R.layout.item_chat_conversation_list_none);
  }
}
