/*
 * Gives typed access to the views of the item_detail layout. Inflate builds the view tree from the
 * layout, optionally adds it to a parent, and hands the root to bind. Bind finds the text view and
 * the image view by id and keeps them with the root in a new instance, so callers read fields
 * instead of looking views up.
 */
package com.jalnono.components.databinding;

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

import com.jalnono.components.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailItemButtonText;

  @NonNull
  public final ImageView detailItemCustombuttondetail;

  private ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView detailItemButtonText,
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
    // No parent is passed, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only supplies layout params.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block while id still holds the failing id, so the code
    // below reports the first view that is missing.
    missingId: {
      id = R.id.detail_item_button_text;
      TextView detailItemButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailItemButtonText == null) {
        break missingId;
      }

      id = R.id.detail_item_custombuttondetail;
      ImageView detailItemCustombuttondetail = ViewBindings.findChildViewById(rootView, id);
      if (detailItemCustombuttondetail == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new ItemDetailBinding((LinearLayout) rootView, detailItemButtonText,
          detailItemCustombuttondetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
