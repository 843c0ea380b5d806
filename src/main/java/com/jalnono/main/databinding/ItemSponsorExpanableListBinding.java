/*
 * Binds the item_sponsor_expanable_list layout, whose LinearLayout root doubles as the cwLl field
 * and contains one TextView, expandedListItem. The inflate overloads delegate to bind, which
 * performs the single lookup and either builds the holder or throws naming the missing id.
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

import com.jalnono.main.R;

public final class ItemSponsorExpanableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final TextView expandedListItem;

  private ItemSponsorExpanableListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cwLl, @NonNull TextView expandedListItem) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.expandedListItem = expandedListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorExpanableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorExpanableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called only when attachToParent is true, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_sponsor_expanable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorExpanableListBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-view check runs.
    LinearLayout cwLl = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.expandedListItem;
      TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItem == null) {
        break missingId;
      }
      return new ItemSponsorExpanableListBinding((LinearLayout) rootView, cwLl, expandedListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
