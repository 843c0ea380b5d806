/*
 * Creates bindings for the dialog_meet_chat layout, which exposes no view fields. A binding comes
 * either from inflating the layout or from attaching to a tree already inflated from it. All
 * overloads end in a library call keyed by R.layout.dialog_meet_chat. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

/**
 * Binding for dialog_meet_chat. No variables; its views are looked up by id.
 */
public abstract class DialogMeetChatBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and field count to the base class; nothing else is stored.
   */
  protected DialogMeetChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogMeetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root inflates the layout with no parent, in which case attachToRoot is ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMeetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_meet_chat inside the library call, which also builds the binding.
    return ViewDataBinding.<DialogMeetChatBinding>inflateInternal(inflater, R.layout.dialog_meet_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMeetChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMeetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent until the caller adds it somewhere.
    return ViewDataBinding.<DialogMeetChatBinding>inflateInternal(inflater, R.layout.dialog_meet_chat, null, false, component);
  }

  public static DialogMeetChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMeetChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root of a tree inflated from dialog_meet_chat.
    return (DialogMeetChatBinding)bind(component, view, R.layout.dialog_meet_chat);
  }
}
