/*
 * Gives callers typed access to twenty views of the session-detail layout and creates bindings for
 * it, either by inflation or by attaching to an already inflated tree. The protected constructor
 * takes the binding component, the root and a local field count, then stores each view in a final
 * field of the same name. Every public factory ends in a library call keyed by
 * R.layout.activity_session_detail. The factories without a component argument use
 * DataBindingUtil's default.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.main.R;

/**
 * Binding for activity_session_detail. The concrete subclass passes the twenty views in the
 * alphabetical order of their fields.
 */
public abstract class ActivitySessionDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView contentBanner;

  @NonNull
  public final TextView contentBannerTxt1;

  @NonNull
  public final TextView contentBannerTxt2;

  /**
   * A RecyclerView shows no items until the caller gives it a layout manager and an adapter; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView detailButtonsSesion;

  @NonNull
  public final TextView exhibitorDetailDescriptionLabel;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final SimpleRatingBar ratingBarSession;

  /**
   * A WebView. This class loads no content into it; that is left to the code holding the binding.
   */
  @NonNull
  public final WebView sessionDetailDescription;

  @NonNull
  public final LinearLayout sessionDetailDescriptionLaypout;

  @NonNull
  public final CustomImageView sessionDetailImage;

  /**
   * A ListView stays empty until the caller sets an adapter on it.
   */
  @NonNull
  public final ListView sessionDetailPonentList;

  @NonNull
  public final TextView sessionDetailPonentsLabel;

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
  public final TextView txOffline;

  @NonNull
  public final RelativeLayout viewOffline;

  /**
   * Many parameters share a type: nine are TextView, three RelativeLayout and two LinearLayout. A
   * subclass that passes two of them in swapped order still compiles but fills those fields with
   * the wrong views.
   */
  protected ActivitySessionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, ImageView contentBanner, TextView contentBannerTxt1,
      TextView contentBannerTxt2, RecyclerView detailButtonsSesion,
      TextView exhibitorDetailDescriptionLabel, RelativeLayout layoutBanner,
      SimpleRatingBar ratingBarSession, WebView sessionDetailDescription,
      LinearLayout sessionDetailDescriptionLaypout, CustomImageView sessionDetailImage,
      ListView sessionDetailPonentList, TextView sessionDetailPonentsLabel,
      TextView sessionDetailRoom, TextView sessionDetailSchedule, TextView sessionDetailStreamText,
      RelativeLayout sessionDetailStreamView, TextView sessionDetailTitleText, TextView txOffline,
      RelativeLayout viewOffline) {
    // The base constructor runs first and receives the local field count. Each view is then
    // assigned exactly once, because every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.contentBanner = contentBanner;
    this.contentBannerTxt1 = contentBannerTxt1;
    this.contentBannerTxt2 = contentBannerTxt2;
    this.detailButtonsSesion = detailButtonsSesion;
    this.exhibitorDetailDescriptionLabel = exhibitorDetailDescriptionLabel;
    this.layoutBanner = layoutBanner;
    this.ratingBarSession = ratingBarSession;
    this.sessionDetailDescription = sessionDetailDescription;
    this.sessionDetailDescriptionLaypout = sessionDetailDescriptionLaypout;
    this.sessionDetailImage = sessionDetailImage;
    this.sessionDetailPonentList = sessionDetailPonentList;
    this.sessionDetailPonentsLabel = sessionDetailPonentsLabel;
    this.sessionDetailRoom = sessionDetailRoom;
    this.sessionDetailSchedule = sessionDetailSchedule;
    this.sessionDetailStreamText = sessionDetailStreamText;
    this.sessionDetailStreamView = sessionDetailStreamView;
    this.sessionDetailTitleText = sessionDetailTitleText;
    this.txOffline = txOffline;
    this.viewOffline = viewOffline;
  }

  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the layout is inflated without a parent and attachToRoot has no effect.
    // Otherwise attachToRoot decides whether the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_session_detail through the library, which also builds the binding for the
    // new root.
    return ViewDataBinding.<ActivitySessionDetailBinding>inflateInternal(inflater, R.layout.activity_session_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and unattached. The caller must place the returned root view into a hierarchy.
    return ViewDataBinding.<ActivitySessionDetailBinding>inflateInternal(inflater, R.layout.activity_session_detail, null, false, component);
  }

  public static ActivitySessionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySessionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for the root of a tree inflated from activity_session_detail. Any other view
    // cannot yield this binding type.
    return (ActivitySessionDetailBinding)bind(component, view, R.layout.activity_session_detail);
  }
}
