/*
 * Binds the item_new_card_matching layout, whose RelativeLayout root holds a View with id center,
 * a CustomImageView, an ImageView and a TextView. The inflate overloads build the tree and
 * delegate to bind, which resolves each child once and returns an immutable holder, or throws
 * naming the first child it could not find.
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

public final class ItemNewCardMatchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final CustomImageView emptyRecommendation;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  private ItemNewCardMatchingBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull CustomImageView emptyRecommendation, @NonNull ImageView imageView2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.center = center;
    this.emptyRecommendation = emptyRecommendation;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCardMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; attachToParent only triggers addView afterwards, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ItemNewCardMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_card_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCardMatchingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Search order is center, empty_recommendation, imageView2, textView; for a layout lacking
    // imageView2, the first two succeed and id is left at R.id.imageView2 when the block exits.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.empty_recommendation;
      CustomImageView emptyRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecommendation == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root type makes this throw
      // ClassCastException after all four lookups succeeded.
      return new ItemNewCardMatchingBinding((RelativeLayout) rootView, center, emptyRecommendation,
          imageView2, textView);
    }
    // getResourceName expands the integer into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
