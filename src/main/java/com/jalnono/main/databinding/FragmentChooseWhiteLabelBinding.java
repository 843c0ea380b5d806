/*
 * Inflates the white label chooser layout, or wraps one, and exposes its ListView as a typed
 * field. bind finds the list below the LinearLayout root and throws a NullPointerException naming
 * its id if it is absent.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class FragmentChooseWhiteLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView whitelabelsList;

  private FragmentChooseWhiteLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ListView whitelabelsList) {
    this.rootView = rootView;
    this.whitelabelsList = whitelabelsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseWhiteLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseWhiteLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_choose_white_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseWhiteLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.whitelabels_list;
      // Searches only below the root, so the root itself never counts as the list even when its id
      // matches.
      ListView whitelabelsList = ViewBindings.findChildViewById(rootView, id);
      if (whitelabelsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view exception.
      return new FragmentChooseWhiteLabelBinding((LinearLayout) rootView, whitelabelsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
