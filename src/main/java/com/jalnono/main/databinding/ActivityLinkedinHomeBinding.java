/*
 * Binds activity_linkedin_home: inflate builds the tree, bind finds its one TextView by id, and
 * the binding keeps that view together with its LinearLayout root.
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

public final class ActivityLinkedinHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityProfileWelcomeText;

  private ActivityLinkedinHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityProfileWelcomeText) {
    this.rootView = rootView;
    this.activityProfileWelcomeText = activityProfileWelcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkedinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with parent.addView, so parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityLinkedinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_linkedin_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast below. If the welcome text is missing, the
   * labeled block is left and a NullPointerException names R.id.activity_profile_welcome_text.
   */
  @NonNull
  public static ActivityLinkedinHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_profile_welcome_text;
      TextView activityProfileWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileWelcomeText == null) {
        break missingId;
      }

      return new ActivityLinkedinHomeBinding((LinearLayout) rootView, activityProfileWelcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
