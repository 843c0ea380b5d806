/*
 * Binds the item_sponsor_view layout, whose RelativeLayout root is exposed both through getRoot
 * and as cwLl, and which contains two RelativeLayout sections, a CustomImageView, an ImageView and
 * two TextViews. Both inflate overloads end in bind, which casts the root, resolves the six
 * children in a fixed order and hands everything to the private constructor. A child that cannot
 * be found stops the lookups and raises an exception naming its resource.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemSponsorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; it is not found by id.
   */
  @NonNull
  public final RelativeLayout cwLl;

  @NonNull
  public final RelativeLayout rlSession;

  @NonNull
  public final RelativeLayout rlSponsorTitle;

  @NonNull
  public final CustomImageView sponsorFavourite;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final TextView sponsorSectionTittle;

  @NonNull
  public final TextView sponsorTittle;

  private ItemSponsorViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cwLl,
      @NonNull RelativeLayout rlSession, @NonNull RelativeLayout rlSponsorTitle,
      @NonNull CustomImageView sponsorFavourite, @NonNull ImageView sponsorImage,
      @NonNull TextView sponsorSectionTittle, @NonNull TextView sponsorTittle) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.rlSession = rlSession;
    this.rlSponsorTitle = rlSponsorTitle;
    this.sponsorFavourite = sponsorFavourite;
    this.sponsorImage = sponsorImage;
    this.sponsorSectionTittle = sponsorSectionTittle;
    this.sponsorTittle = sponsorTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater create fitting layout params; addView attaches the root
   * afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemSponsorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sponsor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException rather than the missing-view exception.
    RelativeLayout cwLl = (RelativeLayout) rootView;
    int id;
    // Order is rl_session, rl_sponsor_title, sponsor_favourite, sponsor_image,
    // sponsor_section_tittle, sponsor_tittle; id is updated before each lookup, so with
    // sponsor_image absent the first three succeed and the block exits with id at
    // R.id.sponsor_image.
    missingId: {
      id = R.id.rl_session;
      RelativeLayout rlSession = ViewBindings.findChildViewById(rootView, id);
      if (rlSession == null) {
        break missingId;
      }
      id = R.id.rl_sponsor_title;
      RelativeLayout rlSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSponsorTitle == null) {
        break missingId;
      }
      id = R.id.sponsor_favourite;
      CustomImageView sponsorFavourite = ViewBindings.findChildViewById(rootView, id);
      if (sponsorFavourite == null) {
        break missingId;
      }
      id = R.id.sponsor_image;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }
      id = R.id.sponsor_section_tittle;
      TextView sponsorSectionTittle = ViewBindings.findChildViewById(rootView, id);
      if (sponsorSectionTittle == null) {
        break missingId;
      }
      id = R.id.sponsor_tittle;
      TextView sponsorTittle = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTittle == null) {
        break missingId;
      }
      return new ItemSponsorViewBinding((RelativeLayout) rootView, cwLl, rlSession, rlSponsorTitle,
          sponsorFavourite, sponsorImage, sponsorSectionTittle, sponsorTittle);
    }
    // The integer id becomes its qualified resource name so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
