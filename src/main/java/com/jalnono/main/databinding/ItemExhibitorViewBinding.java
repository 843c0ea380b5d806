/*
 * Wraps the views of the item_exhibitor_view layout, exposing the LinearLayout root and eight
 * required children as typed final fields. The inflate methods build the tree and pass it to bind.
 * bind looks the children up one at a time, throws at the first one absent, and otherwise builds
 * the object. Most image fields here are declared as CustomImageView, so the layout must use that
 * class for those IDs.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemExhibitorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ID with the field of the same name in ItemEventViewBinding but is declared as
   * CustomImageView here, so each layout must supply the matching class.
   */
  @NonNull
  public final CustomImageView cwAttendeeGuest;

  /**
   * Holds the same object as rootView; bind takes it from the root cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final LinearLayout cwTextLayout;

  @NonNull
  public final CustomImageView itemFavourite;

  @NonNull
  public final CustomImageView itemImage;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  @NonNull
  public final CustomImageView itemVisited;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private ItemExhibitorViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView cwAttendeeGuest, @NonNull LinearLayout cwLl,
      @NonNull LinearLayout cwTextLayout, @NonNull CustomImageView itemFavourite,
      @NonNull CustomImageView itemImage, @NonNull TextView itemText1, @NonNull TextView itemText2,
      @NonNull TextView itemText3, @NonNull CustomImageView itemVisited) {
    this.rootView = rootView;
    this.cwAttendeeGuest = cwAttendeeGuest;
    this.cwLl = cwLl;
    this.cwTextLayout = cwTextLayout;
    this.itemFavourite = itemFavourite;
    this.itemImage = itemImage;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemVisited = itemVisited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the layout_ attributes of the XML root without layout params to hold
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind gets the inflated root back. Attaching is done
    // separately by addView, which throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_exhibitor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorViewBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    // Each break leaves id holding the ID of the lookup that failed, which the error path below
    // turns into a message.
    missingId: {
      id = R.id.cw_attendee_guest;
      // A view with this ID that is not a CustomImageView throws a ClassCastException at this
      // assignment rather than the missing-view error.
      CustomImageView cwAttendeeGuest = ViewBindings.findChildViewById(rootView, id);
      if (cwAttendeeGuest == null) {
        break missingId;
      }

      // The root cast runs only after cw_attendee_guest was found, so a missing child is reported
      // before a wrong root type is.
      LinearLayout cwLl = (LinearLayout) rootView;

      id = R.id.cw_text_layout;
      LinearLayout cwTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (cwTextLayout == null) {
        break missingId;
      }

      id = R.id.item_favourite;
      CustomImageView itemFavourite = ViewBindings.findChildViewById(rootView, id);
      if (itemFavourite == null) {
        break missingId;
      }

      id = R.id.item_image;
      CustomImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text1;
      TextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.item_text2;
      TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.item_text3;
      TextView itemText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemText3 == null) {
        break missingId;
      }

      id = R.id.item_visited;
      CustomImageView itemVisited = ViewBindings.findChildViewById(rootView, id);
      if (itemVisited == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, item_visited last.
      return new ItemExhibitorViewBinding((LinearLayout) rootView, cwAttendeeGuest, cwLl,
          cwTextLayout, itemFavourite, itemImage, itemText1, itemText2, itemText3, itemVisited);
    }
    // For example, if item_image is missing, id equals R.id.item_image, and the message names it
    // in package:type/entry form. The text and item_visited IDs after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
