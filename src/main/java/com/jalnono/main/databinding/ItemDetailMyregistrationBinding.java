/*
 * Holds typed references for the item_detail_myregistration layout: a LinearLayout root and the
 * two text views inside it. inflate hands the tree to bind, which finds both text views by id and
 * builds the binding only if both exist. Otherwise bind throws with the missing id's resource
 * name.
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

public final class ItemDetailMyregistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself, not by id lookup.
   */
  @NonNull
  public final LinearLayout cwTextLayout;

  @NonNull
  public final TextView itemDetailMyregistrationText1;

  @NonNull
  public final TextView itemDetailMyregistrationText2;

  private ItemDetailMyregistrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cwTextLayout, @NonNull TextView itemDetailMyregistrationText1,
      @NonNull TextView itemDetailMyregistrationText2) {
    this.rootView = rootView;
    this.cwTextLayout = cwTextLayout;
    this.itemDetailMyregistrationText1 = itemDetailMyregistrationText1;
    this.itemDetailMyregistrationText2 = itemDetailMyregistrationText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMyregistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMyregistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. attachToParent set to true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_detail_myregistration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMyregistrationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    missingId: {
      // The cast runs before any id is set, and no break can reach the throw until one has been
      // set. A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      LinearLayout cwTextLayout = (LinearLayout) rootView;

      id = R.id.item_detail_myregistration_text1;
      TextView itemDetailMyregistrationText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMyregistrationText1 == null) {
        break missingId;
      }

      id = R.id.item_detail_myregistration_text2;
      TextView itemDetailMyregistrationText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMyregistrationText2 == null) {
        break missingId;
      }

      return new ItemDetailMyregistrationBinding((LinearLayout) rootView, cwTextLayout,
          itemDetailMyregistrationText1, itemDetailMyregistrationText2);
    }
    // Example: if text1 exists but text2 does not, id is R.id.item_detail_myregistration_text2 and
    // the message ends with its package:id/item_detail_myregistration_text2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
