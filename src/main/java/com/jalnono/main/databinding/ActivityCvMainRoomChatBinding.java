/*
 * Declares handles on the conversation-list layout's three views (the banner image, its container
 * and the list) plus the static factories that inflate or wrap that layout. Overloads without a
 * component pass DataBindingUtil's default component on to their deprecated counterparts. Those
 * hand R.layout.activity_cv_main_room_chat to ViewDataBinding, and the layout id is what lets the
 * data binding mapper return the matching concrete class.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.main.R;

/**
 * Binding for activity_cv_main_room_chat: the list of conversations above the banner strip.
 */
public abstract class ActivityCvMainRoomChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentBanner;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * Takes the views in the order the concrete class supplies them; the count of watched observable
   * fields is passed on to ViewDataBinding unchanged.
   */
  protected ActivityCvMainRoomChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentBanner, RelativeLayout layoutBanner, RecyclerView messageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBanner = contentBanner;
    this.layoutBanner = layoutBanner;
    this.messageRecyclerView = messageRecyclerView;
  }

  @NonNull
  public static ActivityCvMainRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCvMainRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: a non-null root with false only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCvMainRoomChatBinding>inflateInternal(inflater, R.layout.activity_cv_main_room_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCvMainRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCvMainRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built without a parent, so getRoot() stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityCvMainRoomChatBinding>inflateInternal(inflater, R.layout.activity_cv_main_room_chat, null, false, component);
  }

  public static ActivityCvMainRoomChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCvMainRoomChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_cv_main_room_chat; nothing is inflated here.
    return (ActivityCvMainRoomChatBinding)bind(component, view, R.layout.activity_cv_main_room_chat);
  }
}
