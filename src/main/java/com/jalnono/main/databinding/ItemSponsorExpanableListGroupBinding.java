/*
 * Binds the item_sponsor_expanable_list_group layout: a LinearLayout root, exposed both as getRoot
 * and as cwLl, and one TextView, listTitle. Whichever inflate overload is used, the tree goes to
 * bind, which finds listTitle or throws with its resource name.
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

public final class ItemSponsorExpanableListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from the root in bind instead of looked up by id.
   */
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final TextView listTitle;

  private ItemSponsorExpanableListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cwLl, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorExpanableListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorExpanableListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens below with
    // addView.
    View root = inflater.inflate(R.layout.item_sponsor_expanable_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorExpanableListGroupBinding bind(@NonNull View rootView) {
    // Casting happens first, so a wrong root type throws ClassCastException even if listTitle
    // exists.
    LinearLayout cwLl = (LinearLayout) rootView;
    int id;
    // With only one lookup, a failure here always reports listTitle in the exception message.
    missingId: {
      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }
      return new ItemSponsorExpanableListGroupBinding((LinearLayout) rootView, cwLl, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
