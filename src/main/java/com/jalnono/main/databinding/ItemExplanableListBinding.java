/*
 * Wraps the views of the item_explanable_list layout: a RelativeLayout root holding a required
 * category_selected image and a required expandedListItem TextView. inflate builds the tree and
 * passes it to bind. bind checks the two children in that order and throws a NullPointerException
 * naming the first one absent. It casts the root only when it constructs the object.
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

public final class ItemExplanableListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView categorySelected;

  @NonNull
  public final TextView expandedListItem;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ItemExplanableListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView categorySelected, @NonNull TextView expandedListItem) {
    this.rootView = rootView;
    this.categorySelected = categorySelected;
    this.expandedListItem = expandedListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplanableListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the XML root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplanableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that bind gets the inflated root rather than
    // the parent. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_explanable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplanableListBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.category_selected;
      // If the view with this ID is not a CustomImageView, this assignment throws a
      // ClassCastException instead of reaching the missing-view path.
      CustomImageView categorySelected = ViewBindings.findChildViewById(rootView, id);
      if (categorySelected == null) {
        break missingId;
      }

      id = R.id.expandedListItem;
      TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItem == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The RelativeLayout cast here is the
      // first check on the root's type.
      return new ItemExplanableListBinding((RelativeLayout) rootView, categorySelected,
          expandedListItem);
    }
    // For example, if expandedListItem is absent, id equals R.id.expandedListItem, and the message
    // ends with that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
