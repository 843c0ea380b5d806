/*
 * Wraps the views of the item_event_view layout so callers reach each child through a typed final
 * field instead of looking it up again. Both inflate methods build the view tree and hand it to
 * bind. bind finds every required child by ID in a fixed order, stops at the first one absent, and
 * constructs the object only when all were found. getRoot returns the LinearLayout at the top of
 * that tree.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemEventViewBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the passed view to LinearLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cwAttendeeGuest;

  /**
   * Holds the same object as rootView, because bind assigns it from the root cast rather than from
   * a lookup.
   */
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final LinearLayout cwTextLayout;

  @NonNull
  public final CustomImageView itemFavourite;

  @NonNull
  public final ImageView itemHasNotes;

  @NonNull
  public final ImageView itemImageEvent;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  /**
   * Private, so instances come only from bind, after every field has been checked as non-null.
   */
  private ItemEventViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cwAttendeeGuest,
      @NonNull LinearLayout cwLl, @NonNull LinearLayout cwTextLayout,
      @NonNull CustomImageView itemFavourite, @NonNull ImageView itemHasNotes,
      @NonNull ImageView itemImageEvent, @NonNull TextView itemText1, @NonNull TextView itemText2,
      @NonNull TextView itemText3) {
    this.rootView = rootView;
    this.cwAttendeeGuest = cwAttendeeGuest;
    this.cwLl = cwLl;
    this.cwTextLayout = cwTextLayout;
    this.itemFavourite = itemFavourite;
    this.itemHasNotes = itemHasNotes;
    this.itemImageEvent = itemImageEvent;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // params, because the inflater has no parent to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params and bind receives the new root rather than the parent. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventViewBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    // The labelled block lets each failed lookup skip the constructor and jump to the shared error
    // path below, with id still naming the view that was not found.
    missingId: {
      id = R.id.cw_attendee_guest;
      // The declared type must match the view in the layout. The lookup is generic, so a mismatch
      // throws a ClassCastException at this assignment rather than the missing-view error.
      ImageView cwAttendeeGuest = ViewBindings.findChildViewById(rootView, id);
      if (cwAttendeeGuest == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is used, and this cast runs only after
      // cw_attendee_guest was found.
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

      id = R.id.item_has_notes;
      ImageView itemHasNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemHasNotes == null) {
        break missingId;
      }

      id = R.id.item_image_event;
      ImageView itemImageEvent = ViewBindings.findChildViewById(rootView, id);
      if (itemImageEvent == null) {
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

      // Reached only when all eight lookups returned non-null views.
      return new ItemEventViewBinding((LinearLayout) rootView, cwAttendeeGuest, cwLl, cwTextLayout,
          itemFavourite, itemHasNotes, itemImageEvent, itemText1, itemText2, itemText3);
    }
    // For example, if item_text2 is absent but the IDs before it were found, id still equals
    // R.id.item_text2 and the message ends with its name in package:type/entry form, ending
    // id/item_text2. item_text3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
