/*
 * Holds typed references to the two children of the item_detail layout, a text view and an image
 * view under a LinearLayout root. inflate passes the inflated tree to bind, which looks up both
 * children by id and throws, naming the id, if either is absent.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.main.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView detailItemButtonText;

  @NonNull
  public final ImageView detailItemCustombuttondetail;

  private ItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView detailItemButtonText,
      @NonNull ImageView detailItemCustombuttondetail) {
    this.rootView = rootView;
    this.detailItemButtonText = detailItemButtonText;
    this.detailItemCustombuttondetail = detailItemCustombuttondetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // The text view is looked up first, so if both children are missing the message names
    // detail_item_button_text.
    missingId: {
      id = R.id.detail_item_button_text;
      CustomTextView detailItemButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailItemButtonText == null) {
        break missingId;
      }

      id = R.id.detail_item_custombuttondetail;
      ImageView detailItemCustombuttondetail = ViewBindings.findChildViewById(rootView, id);
      if (detailItemCustombuttondetail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout, and it runs
      // only after both lookups have succeeded.
      return new ItemDetailBinding((LinearLayout) rootView, detailItemButtonText,
          detailItemCustombuttondetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
