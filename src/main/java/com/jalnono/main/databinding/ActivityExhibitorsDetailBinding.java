/*
 * Declares the typed view references for the exhibitor detail layout, each a public final field
 * assigned once by the protected constructor that a subclass calls with views it has located. The
 * static inflate overloads inflate activity_exhibitors_detail through
 * ViewDataBinding.inflateInternal, and the bind overloads map an existing view; the overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated ones
 * that take it explicitly.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.main.R;

/**
 * Abstract: instances come from the inflate and bind methods, which yield a concrete subclass such
 * as ActivityExhibitorsDetailBindingImpl.
 */
public abstract class ActivityExhibitorsDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout contentDetail;

  @NonNull
  public final TextView exhibitorDetailCompany;

  @NonNull
  public final WebView exhibitorDetailDescription;

  @NonNull
  public final TextView exhibitorDetailDescriptionLabel;

  @NonNull
  public final RelativeLayout exhibitorDetailDescriptionLayout;

  @NonNull
  public final ImageView exhibitorDetailImage;

  @NonNull
  public final TextView exhibitorDetailMediaLabel;

  @NonNull
  public final LinearLayout exhibitorDetailMediaLayout;

  @NonNull
  public final TextView exhibitorDetailStaffLabel;

  @NonNull
  public final LinearLayout exhibitorDetailStaffLayout;

  @NonNull
  public final TextView exhibitorDetailStand;

  @NonNull
  public final ListView exhibitorFiles;

  @NonNull
  public final ListView exhibitorStaff;

  @NonNull
  public final RecyclerView exhibitorsDetailButtons;

  @NonNull
  public final ScrollView mainScrollEhx;

  @NonNull
  public final LinearLayout mainlayoutBotMargin;

  /**
   * viewBanner and viewOffline are typed as plain View, so callers get only View methods on them.
   */
  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  /**
   * Parameter order must match the order in which the subclass passes its slots; _localFieldCount
   * is the number of observed fields, 0 in the implementation here.
   */
  protected ActivityExhibitorsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, LinearLayout bottomContainer, LinearLayout contentDetail,
      TextView exhibitorDetailCompany, WebView exhibitorDetailDescription,
      TextView exhibitorDetailDescriptionLabel, RelativeLayout exhibitorDetailDescriptionLayout,
      ImageView exhibitorDetailImage, TextView exhibitorDetailMediaLabel,
      LinearLayout exhibitorDetailMediaLayout, TextView exhibitorDetailStaffLabel,
      LinearLayout exhibitorDetailStaffLayout, TextView exhibitorDetailStand,
      ListView exhibitorFiles, ListView exhibitorStaff, RecyclerView exhibitorsDetailButtons,
      ScrollView mainScrollEhx, LinearLayout mainlayoutBotMargin, View viewBanner,
      View viewOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.bottomContainer = bottomContainer;
    this.contentDetail = contentDetail;
    this.exhibitorDetailCompany = exhibitorDetailCompany;
    this.exhibitorDetailDescription = exhibitorDetailDescription;
    this.exhibitorDetailDescriptionLabel = exhibitorDetailDescriptionLabel;
    this.exhibitorDetailDescriptionLayout = exhibitorDetailDescriptionLayout;
    this.exhibitorDetailImage = exhibitorDetailImage;
    this.exhibitorDetailMediaLabel = exhibitorDetailMediaLabel;
    this.exhibitorDetailMediaLayout = exhibitorDetailMediaLayout;
    this.exhibitorDetailStaffLabel = exhibitorDetailStaffLabel;
    this.exhibitorDetailStaffLayout = exhibitorDetailStaffLayout;
    this.exhibitorDetailStand = exhibitorDetailStand;
    this.exhibitorFiles = exhibitorFiles;
    this.exhibitorStaff = exhibitorStaff;
    this.exhibitorsDetailButtons = exhibitorsDetailButtons;
    this.mainScrollEhx = mainScrollEhx;
    this.mainlayoutBotMargin = mainlayoutBotMargin;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @NonNull
  public static ActivityExhibitorsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExhibitorsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and binds the result; with attachToRoot
    // true the inflated view is added to root.
    return ViewDataBinding.<ActivityExhibitorsDetailBinding>inflateInternal(inflater, R.layout.activity_exhibitors_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorsDetailBinding>inflateInternal(inflater, R.layout.activity_exhibitors_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_exhibitors_detail, using the default component.
   */
  public static ActivityExhibitorsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view for this layout id; the cast narrows the result to this
    // type.
    return (ActivityExhibitorsDetailBinding)bind(component, view, R.layout.activity_exhibitors_detail);
  }
}
