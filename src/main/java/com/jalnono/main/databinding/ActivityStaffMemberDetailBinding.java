/*
 * Declares the data-binding type for the staff member detail layout: public final fields for its
 * title, subtitles, round image, bottom container, banner and offline views. The fields are filled
 * by the subclass that the data-binding runtime creates. The static inflate and bind overloads all
 * pass this layout's resource id to ViewDataBinding. Each one without a component argument uses
 * the default component from DataBindingUtil, and each one with a component argument is marked
 * deprecated.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.main.R;

/**
 * Abstract, so instances come only from the static inflate and bind methods, which have the
 * data-binding runtime create the subclass for this layout.
 */
public abstract class ActivityStaffMemberDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendeeDetailSubtitle;

  @NonNull
  public final TextView attendeeDetailSubtitle2;

  @NonNull
  public final TextView attendeeDetailTitle;

  @NonNull
  public final RoundImageView attendeeImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  /**
   * The subclass supplies the found views and the count of observed fields; these are stored as
   * given with no null checks here, although the fields are annotated non-null.
   */
  protected ActivityStaffMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendeeDetailSubtitle, TextView attendeeDetailSubtitle2,
      TextView attendeeDetailTitle, RoundImageView attendeeImage, LinearLayout bottomContainer,
      View viewBanner, View viewOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeDetailSubtitle = attendeeDetailSubtitle;
    this.attendeeDetailSubtitle2 = attendeeDetailSubtitle2;
    this.attendeeDetailTitle = attendeeDetailTitle;
    this.attendeeImage = attendeeImage;
    this.bottomContainer = bottomContainer;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  /**
   * Uses DataBindingUtil's default component, so callers do not pass one themselves.
   */
  @NonNull
  public static ActivityStaffMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the other forms, but with a parent for layout params and the choice of attaching to
   * it; root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ActivityStaffMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the subclass cast to this type.
    return ViewDataBinding.<ActivityStaffMemberDetailBinding>inflateInternal(inflater, R.layout.activity_staff_member_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStaffMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffMemberDetailBinding>inflateInternal(inflater, R.layout.activity_staff_member_detail, null, false, component);
  }

  /**
   * For a view tree that was already inflated elsewhere; it goes through the same
   * default-component path as inflate.
   */
  public static ActivityStaffMemberDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffMemberDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which generated binding class to build for the given
    // view.
    return (ActivityStaffMemberDetailBinding)bind(component, view, R.layout.activity_staff_member_detail);
  }
}
