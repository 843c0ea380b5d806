/*
 * Binds the item_meet_user layout: a RelativeLayout root holding a RelativeLayout header, a
 * CustomImageView for the user picture, three TextViews for name, job and company, and a plain
 * View used as a footer divider. inflate builds the view tree and forwards it to bind; bind
 * fetches the six children in order and constructs the immutable holder. Because the divider is
 * typed as View, any widget with that id satisfies the lookup.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemMeetUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemHeader;

  @NonNull
  public final CustomImageView itemImageUser;

  @NonNull
  public final TextView itemUserCompany;

  @NonNull
  public final TextView itemUserJob;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final View meetUserFooterDivider;

  private ItemMeetUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemHeader, @NonNull CustomImageView itemImageUser,
      @NonNull TextView itemUserCompany, @NonNull TextView itemUserJob,
      @NonNull TextView itemUserName, @NonNull View meetUserFooterDivider) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.itemImageUser = itemImageUser;
    this.itemUserCompany = itemUserCompany;
    this.itemUserJob = itemUserJob;
    this.itemUserName = itemUserName;
    this.meetUserFooterDivider = meetUserFooterDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is deferred to addView rather than passed to the inflater, so the view handed to
   * bind is always the layout's own root. The parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMeetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meet_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups stop at the first absent child and id keeps that child's resource; if item_user_job
    // is missing, header, image and company resolve first and the thrown message names
    // item_user_job.
    missingId: {
      id = R.id.item_header;
      RelativeLayout itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_image_user;
      CustomImageView itemImageUser = ViewBindings.findChildViewById(rootView, id);
      if (itemImageUser == null) {
        break missingId;
      }

      id = R.id.item_user_company;
      TextView itemUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemUserCompany == null) {
        break missingId;
      }

      id = R.id.item_user_job;
      TextView itemUserJob = ViewBindings.findChildViewById(rootView, id);
      if (itemUserJob == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.meet_user_footer_divider;
      View meetUserFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (meetUserFooterDivider == null) {
        break missingId;
      }

      return new ItemMeetUserBinding((RelativeLayout) rootView, itemHeader, itemImageUser,
          itemUserCompany, itemUserJob, itemUserName, meetUserFooterDivider);
    }
    // The message uses the resource name rather than the integer id, so the failure points
    // straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
