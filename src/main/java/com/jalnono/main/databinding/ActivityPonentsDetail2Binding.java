/*
 * Binds the speaker detail screen's layout to typed view references for its activity: either
 * inflate it or take an existing root view, then look up 22 required child views by id. The static
 * inflate overloads all end in bind, which looks up each view in a fixed order. If any view is
 * absent, bind stops at the first one and throws with that view's resource name. On success it
 * hands every reference to the private constructor, which only stores them. The binding keeps no
 * other state and renders nothing itself.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.main.R;

/**
 * Holds one final, non-null reference per required view in the layout, so callers reach views
 * without their own id lookups or casts.
 */
public final class ActivityPonentsDetail2Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the root is exposed under its concrete
   * RelativeLayout type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView detailPonentsBg;

  @NonNull
  public final LinearLayout marginLayout;

  @NonNull
  public final FrameLayout paralaxViewUser;

  @NonNull
  public final TextView ponentDetailCompany;

  @NonNull
  public final WebView ponentDetailDescription;

  @NonNull
  public final TextView ponentDetailDescriptionLabel;

  @NonNull
  public final TextView ponentDetailName;

  @NonNull
  public final RoundImageView ponentDetailProfileimage;

  @NonNull
  public final TextView ponentDetailRole;

  @NonNull
  public final TextView ponentDetailSessionLabel;

  @NonNull
  public final ListView ponentDetailSessionList;

  @NonNull
  public final RecyclerView ponentsDetailButtons;

  @NonNull
  public final SimpleRatingBar ratingBarPonents;

  @NonNull
  public final ScrollView scrollPonentsDetail;

  @NonNull
  public final RelativeLayout sessionDetailDescriptionLayout;

  @NonNull
  public final RelativeLayout speackerMedia;

  @NonNull
  public final TextView speakerDetailMediaLabel;

  @NonNull
  public final RelativeLayout speakerDetailSessionLayout;

  @NonNull
  public final ListView speakerFiles;

  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given, with no checks of their own.
   */
  private ActivityPonentsDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView detailPonentsBg,
      @NonNull LinearLayout marginLayout, @NonNull FrameLayout paralaxViewUser,
      @NonNull TextView ponentDetailCompany, @NonNull WebView ponentDetailDescription,
      @NonNull TextView ponentDetailDescriptionLabel, @NonNull TextView ponentDetailName,
      @NonNull RoundImageView ponentDetailProfileimage, @NonNull TextView ponentDetailRole,
      @NonNull TextView ponentDetailSessionLabel, @NonNull ListView ponentDetailSessionList,
      @NonNull RecyclerView ponentsDetailButtons, @NonNull SimpleRatingBar ratingBarPonents,
      @NonNull ScrollView scrollPonentsDetail,
      @NonNull RelativeLayout sessionDetailDescriptionLayout, @NonNull RelativeLayout speackerMedia,
      @NonNull TextView speakerDetailMediaLabel,
      @NonNull RelativeLayout speakerDetailSessionLayout, @NonNull ListView speakerFiles,
      @NonNull View viewBanner, @NonNull View viewOffline) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.detailPonentsBg = detailPonentsBg;
    this.marginLayout = marginLayout;
    this.paralaxViewUser = paralaxViewUser;
    this.ponentDetailCompany = ponentDetailCompany;
    this.ponentDetailDescription = ponentDetailDescription;
    this.ponentDetailDescriptionLabel = ponentDetailDescriptionLabel;
    this.ponentDetailName = ponentDetailName;
    this.ponentDetailProfileimage = ponentDetailProfileimage;
    this.ponentDetailRole = ponentDetailRole;
    this.ponentDetailSessionLabel = ponentDetailSessionLabel;
    this.ponentDetailSessionList = ponentDetailSessionList;
    this.ponentsDetailButtons = ponentsDetailButtons;
    this.ratingBarPonents = ratingBarPonents;
    this.scrollPonentsDetail = scrollPonentsDetail;
    this.sessionDetailDescriptionLayout = sessionDetailDescriptionLayout;
    this.speackerMedia = speackerMedia;
    this.speakerDetailMediaLabel = speakerDetailMediaLabel;
    this.speakerDetailSessionLayout = speakerDetailSessionLayout;
    this.speakerFiles = speakerFiles;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  /**
   * Returns the same RelativeLayout that bind cast, usually passed to setContentView by the owning
   * activity.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, for a screen whose root becomes the activity
   * content.
   */
  @NonNull
  public static ActivityPonentsDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityPonentsDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given, so the parent is used only to work
    // out layout params; attaching is done below by hand, which keeps root pointing at the
    // inflated layout rather than at the parent.
    View root = inflater.inflate(R.layout.activity_ponents_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the layout; bind is where a view with a missing id is caught.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that holds all 22 ids, or this method throws rather than
   * returning a partial binding.
   */
  @NonNull
  public static ActivityPonentsDetail2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw with id still set to the view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if both bottom_container and
      // view_offline were absent, the error would name only bottom_container.
      id = R.id.bottom_container;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the result is assigned straight to the declared type, so a view of a different class under
      // this id would fail with a ClassCastException here instead of the NullPointerException
      // below.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.detail_ponents_bg;
      ImageView detailPonentsBg = ViewBindings.findChildViewById(rootView, id);
      if (detailPonentsBg == null) {
        break missingId;
      }

      id = R.id.margin_layout;
      LinearLayout marginLayout = ViewBindings.findChildViewById(rootView, id);
      if (marginLayout == null) {
        break missingId;
      }

      id = R.id.paralax_view_user;
      FrameLayout paralaxViewUser = ViewBindings.findChildViewById(rootView, id);
      if (paralaxViewUser == null) {
        break missingId;
      }

      id = R.id.ponent_detail_company;
      TextView ponentDetailCompany = ViewBindings.findChildViewById(rootView, id);
      if (ponentDetailCompany == null) {
        break missingId;
      }

      id = R.id.ponent_detail_description;
      WebView ponentDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (ponentDetailDescription == null) {
        break missingId;
      }

      id = R.id.ponent_detail_description_label;
      TextView ponentDetailDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ponentDetailDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.ponent_detail_name;
      TextView ponentDetailName = ViewBindings.findChildViewById(rootView, id);
      if (ponentDetailName == null) {
        break missingId;
      }

      id = R.id.ponent_detail_profileimage;
      RoundImageView ponentDetailProfileimage = ViewBindings.findChildViewById(rootView, id);
      if (ponentDetailProfileimage == null) {
        break missingId;
      }

      id = R.id.ponent_detail_role;
      TextView ponentDetailRole = ViewBindings.findChildViewById(rootView, id);
      if (ponentDetailRole == null) {
        break missingId;
      }

      id = R.id.ponent_detail_session_label;
      TextView ponentDetailSessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ponentDetailSessionLabel == null) {
        break missingId;
      }

      id = R.id.ponent_detail_session_list;
      ListView ponentDetailSessionList = ViewBindings.findChildViewById(rootView, id);
      if (ponentDetailSessionList == null) {
        break missingId;
      }

      id = R.id.ponents_detail_buttons;
      RecyclerView ponentsDetailButtons = ViewBindings.findChildViewById(rootView, id);
      if (ponentsDetailButtons == null) {
        break missingId;
      }

      // The resource id is used exactly as it is named in the layout, so the field name is derived
      // from it without the snake_case conversion the other ids go through.
      id = R.id.ratingBarPonents;
      SimpleRatingBar ratingBarPonents = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarPonents == null) {
        break missingId;
      }

      id = R.id.scroll_ponents_detail;
      ScrollView scrollPonentsDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollPonentsDetail == null) {
        break missingId;
      }

      id = R.id.session_detail_description_layout;
      RelativeLayout sessionDetailDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionDetailDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.speacker_media;
      RelativeLayout speackerMedia = ViewBindings.findChildViewById(rootView, id);
      if (speackerMedia == null) {
        break missingId;
      }

      id = R.id.speaker_detail_media_label;
      TextView speakerDetailMediaLabel = ViewBindings.findChildViewById(rootView, id);
      if (speakerDetailMediaLabel == null) {
        break missingId;
      }

      id = R.id.speaker_detail_session_layout;
      RelativeLayout speakerDetailSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerDetailSessionLayout == null) {
        break missingId;
      }

      id = R.id.speaker_files;
      ListView speakerFiles = ViewBindings.findChildViewById(rootView, id);
      if (speakerFiles == null) {
        break missingId;
      }

      // Declared only as View, so whatever element carries this id is accepted without a narrower
      // type check.
      id = R.id.view_banner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewOffline == null) {
        break missingId;
      }

      // All 22 lookups succeeded by this point; the cast of rootView still throws
      // ClassCastException if the layout's root element is not a RelativeLayout.
      return new ActivityPonentsDetail2Binding((RelativeLayout) rootView, bottomContainer,
          detailPonentsBg, marginLayout, paralaxViewUser, ponentDetailCompany,
          ponentDetailDescription, ponentDetailDescriptionLabel, ponentDetailName,
          ponentDetailProfileimage, ponentDetailRole, ponentDetailSessionLabel,
          ponentDetailSessionList, ponentsDetailButtons, ratingBarPonents, scrollPonentsDetail,
          sessionDetailDescriptionLayout, speackerMedia, speakerDetailMediaLabel,
          speakerDetailSessionLayout, speakerFiles, viewBanner, viewOffline);
    }
    // Turns the numeric id into its resource name so the message names the absent view, e.g.
    // "com.jalnono.main:id/view_offline".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
