/*
 * Wraps the views of the item_eventcategory_view layout, whose RelativeLayout root holds one
 * required title TextView. inflate builds the tree and passes it to bind, which checks that this
 * child exists before constructing the object. getRoot and cewRl both return that root.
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

import com.jalnono.main.R;

public final class ItemEventcategoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout cewRl;

  @NonNull
  public final TextView itemTitle;

  private ItemEventcategoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cewRl, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.cewRl = cewRl;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventcategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventcategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the new root. Passing true for attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_eventcategory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventcategoryViewBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a RelativeLayout throws a ClassCastException
      // before item_title is looked up.
      RelativeLayout cewRl = (RelativeLayout) rootView;

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemEventcategoryViewBinding((RelativeLayout) rootView, cewRl, itemTitle);
    }
    // item_title is the only lookup that can fail, so this message always ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
