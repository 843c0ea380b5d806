/*
 * Declares the typed view fields for the item_chat_conversation_list layout on top of the
 * data-binding base class, plus static factories that inflate or bind that layout. The
 * non-deprecated inflate and bind overloads fetch the default binding component and forward to the
 * deprecated overloads that take one explicitly. Those overloads pass the layout id to the base
 * class helpers. The class is abstract; its constructor is called from
 * ItemChatConversationListBindingImpl, which fills each field from views mapped during
 * construction.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public abstract class ItemChatConversationListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView flagUserOnline;

    @NonNull
    public final CustomImageView itemIshere;

    @NonNull
    public final RoundImageView ivOrganizerChat;

    @NonNull
    public final CustomImageView ivUserChat;

    @NonNull
    public final ImageView ivbadget;

    @NonNull
    public final RelativeLayout mainchatLayout;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtUserName;

    /**
     * _localFieldCount goes to the base class as the number of observable fields it tracks;
     * ItemChatConversationListBindingImpl passes 0.
     */
    protected ItemChatConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView flagUserOnline, CustomImageView itemIshere, RoundImageView ivOrganizerChat,
        CustomImageView ivUserChat, ImageView ivbadget, RelativeLayout mainchatLayout,
        LinearLayout messageLayout, TextView txtDate, TextView txtMessage, TextView txtUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagUserOnline = flagUserOnline;
        this.itemIshere = itemIshere;
        this.ivOrganizerChat = ivOrganizerChat;
        this.ivUserChat = ivUserChat;
        this.ivbadget = ivbadget;
        this.mainchatLayout = mainchatLayout;
        this.messageLayout = messageLayout;
        this.txtDate = txtDate;
        this.txtMessage = txtMessage;
        this.txtUserName = txtUserName;
    }

    @NonNull
    public static ItemChatConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot goes straight through to the inflate helper, unlike the view-binding
        // classes in this package that attach in a separate step after inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatConversationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both explicit-component overloads name the same layout id, so every factory in this
        // class inflates item_chat_conversation_list.
        return ViewDataBinding.<ItemChatConversationListBinding>inflateInternal(inflater, R.layout.item_chat_conversation_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChatConversationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root is never attached and the caller must add it to a
        // container.
        return ViewDataBinding.<ItemChatConversationListBinding>inflateInternal(inflater, R.layout.item_chat_conversation_list, null, false, component);
    }

    public static ItemChatConversationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatConversationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call returns a general binding, which is cast here to this class; the
        // component may be null.
        return (ItemChatConversationListBinding)bind(component, view, R.layout.item_chat_conversation_list);
    }
}
