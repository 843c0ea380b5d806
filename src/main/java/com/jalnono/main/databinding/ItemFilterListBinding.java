/*
 * Binds the item_filter_list layout, a RelativeLayout root with categorySelected and
 * expandedListItem, to final typed fields. Callers either inflate the layout, optionally adding it
 * to a parent, or pass an existing root to bind. Both paths end in bind, which checks the two ids
 * in order and throws a NullPointerException with the resource name of the first one not found.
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

public final class ItemFilterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView categorySelected;

  @NonNull
  public final TextView expandedListItem;

  /**
   * Private, so instances come only from bind after both lookups have returned non-null views.
   */
  private ItemFilterListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with category_selected present but expandedListItem absent, the first lookup passes
    // and id becomes R.id.expandedListItem. That lookup returns null, and the break leaves id
    // there, so the message ends with that entry name.
    missingId: {
      id = R.id.category_selected;
      CustomImageView categorySelected = ViewBindings.findChildViewById(rootView, id);
      if (categorySelected == null) {
        break missingId;
      }

      id = R.id.expandedListItem;
      TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItem == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another type fails here with
      // ClassCastException after both children were found.
      return new ItemFilterListBinding((RelativeLayout) rootView, categorySelected,
          expandedListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
