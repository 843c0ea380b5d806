/*
 * Declares the typed view references for the feed message layout plus one bindable presenter
 * variable of type AddFeedActivityPresenter. The protected constructor assigns each view field
 * once from views a subclass supplies; the presenter is written through the abstract setPresenter
 * and read through getPresenter. The static inflate and bind overloads work on
 * activity_feed_message, and those without a component fetch DataBindingUtil's default one and
 * forward to the deprecated overloads.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomEditText;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.feed.presenter.AddFeedActivityPresenter;
import com.jalnono.main.R;

public abstract class ActivityFeedMessageBinding extends ViewDataBinding {
  @Bindable
  protected AddFeedActivityPresenter presenter;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final CustomImageView buttonCamera;

  @NonNull
  public final CustomImageView buttonSend;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout feedItemHeader;

  @NonNull
  public final CustomImageView feedItemImageUser;

  @NonNull
  public final TextView feedItemUserName;

  @NonNull
  public final ScrollView feedMainScroll;

  @NonNull
  public final CustomEditText feedMessage;

  @NonNull
  public final ImageView feedShowimage;

  @NonNull
  public final ImageView feedShowimageRotate;

  @NonNull
  public final LinearLayout fragmentAddFeed;

  @NonNull
  public final View separator;

  /**
   * Views arrive in parameter order from the subclass; _localFieldCount is passed on unchanged to
   * ViewDataBinding.
   */
  protected ActivityFeedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, CustomImageView buttonCamera, CustomImageView buttonSend,
      View divider, LinearLayout feedItemHeader, CustomImageView feedItemImageUser,
      TextView feedItemUserName, ScrollView feedMainScroll, CustomEditText feedMessage,
      ImageView feedShowimage, ImageView feedShowimageRotate, LinearLayout fragmentAddFeed,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.buttonCamera = buttonCamera;
    this.buttonSend = buttonSend;
    this.divider = divider;
    this.feedItemHeader = feedItemHeader;
    this.feedItemImageUser = feedItemImageUser;
    this.feedItemUserName = feedItemUserName;
    this.feedMainScroll = feedMainScroll;
    this.feedMessage = feedMessage;
    this.feedShowimage = feedShowimage;
    this.feedShowimageRotate = feedShowimageRotate;
    this.fragmentAddFeed = fragmentAddFeed;
    this.separator = separator;
  }

  /**
   * Left to the subclass; getPresenter returns whatever the protected field holds.
   */
  public abstract void setPresenter(@Nullable AddFeedActivityPresenter presenter);

  /**
   * Returns null when no presenter has been set.
   */
  @Nullable
  public AddFeedActivityPresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload, using DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_feed_message and binds it; with attachToRoot true the view
    // is added to root.
    return ViewDataBinding.<ActivityFeedMessageBinding>inflateInternal(inflater, R.layout.activity_feed_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedMessageBinding>inflateInternal(inflater, R.layout.activity_feed_message, null, false, component);
  }

  /**
   * Binds an already inflated activity_feed_message view with the default component.
   */
  public static ActivityFeedMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (ActivityFeedMessageBinding)bind(component, view, R.layout.activity_feed_message);
  }
}
