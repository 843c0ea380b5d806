/*
 * Exposes the meeting detail screen's views as final fields and supplies factories that inflate or
 * bind R.layout.activity_meeting_detail. The constructor receives the thirteen views already found
 * in the inflated tree and stores each one under its field. No bindable variable is declared here,
 * so nothing in this class fills those views with content. The overloads without a component add
 * DataBindingUtil's default component and call the deprecated ones. Those either inflate through
 * ViewDataBinding.inflateInternal or look up the binding on an existing view.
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

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

/**
 * Binding for activity_meeting_detail: the meeting title, time and room, the other member's
 * card, the stream strip and the banner.
 */
public abstract class ActivityMeetingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendeeCompany;

  /**
   * Typed as CustomImageView rather than ImageView, so code using this field gets that class's
   * API.
   */
  @NonNull
  public final CustomImageView attendeeImage;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final TextView attendeeRole;

  @NonNull
  public final ImageView contentBanner;

  /**
   * A LinearLayout, unlike the RelativeLayout fields below, so layout parameters set on it must be
   * LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout marginLayout;

  @NonNull
  public final TextView sessionDetailRoom;

  @NonNull
  public final TextView sessionDetailSchedule;

  @NonNull
  public final TextView sessionDetailStreamText;

  @NonNull
  public final RelativeLayout sessionDetailStreamView;

  @NonNull
  public final TextView sessionDetailTitleText;

  @NonNull
  public final RelativeLayout viewBanner;

  @NonNull
  public final RelativeLayout viewOffline;

  /**
   * The parameters follow the alphabetical order of the field names and are assigned one to one. A
   * subclass that swaps two of the same type, such as two TextViews, still compiles but stores
   * each view under the wrong field.
   */
  protected ActivityMeetingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendeeCompany, CustomImageView attendeeImage, TextView attendeeName,
      TextView attendeeRole, ImageView contentBanner, LinearLayout marginLayout,
      TextView sessionDetailRoom, TextView sessionDetailSchedule, TextView sessionDetailStreamText,
      RelativeLayout sessionDetailStreamView, TextView sessionDetailTitleText,
      RelativeLayout viewBanner, RelativeLayout viewOffline) {
    // The base constructor must run first; only then are the final view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeCompany = attendeeCompany;
    this.attendeeImage = attendeeImage;
    this.attendeeName = attendeeName;
    this.attendeeRole = attendeeRole;
    this.contentBanner = contentBanner;
    this.marginLayout = marginLayout;
    this.sessionDetailRoom = sessionDetailRoom;
    this.sessionDetailSchedule = sessionDetailSchedule;
    this.sessionDetailStreamText = sessionDetailStreamText;
    this.sessionDetailStreamView = sessionDetailStreamView;
    this.sessionDetailTitleText = sessionDetailTitleText;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the app-wide component, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
    // parameters for the returned binding's root.
    return ViewDataBinding.<ActivityMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_meeting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_meeting_detail, null, false, component);
  }

  public static ActivityMeetingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout id on view. The cast is needed because the
    // library returns the ViewDataBinding base type.
    return (ActivityMeetingDetailBinding)bind(component, view, R.layout.activity_meeting_detail);
  }
}
