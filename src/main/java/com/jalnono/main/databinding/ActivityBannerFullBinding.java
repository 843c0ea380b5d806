/*
 * Gives typed access to the banner layout: both inflate overloads inflate activity_banner_full
 * without attaching and pass the root to bind, which finds the imgbanner child and returns a
 * binding holding it and the RelativeLayout root.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class ActivityBannerFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgbanner;

  private ActivityBannerFullBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgbanner) {
    this.rootView = rootView;
    this.imgbanner = imgbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment happens through addView only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_banner_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerFullBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and reaches the error path with id still
    // set, so the exception names the missing view.
    missingId: {
      id = R.id.imgbanner;
      ImageView imgbanner = ViewBindings.findChildViewById(rootView, id);
      if (imgbanner == null) {
        break missingId;
      }

      return new ActivityBannerFullBinding((RelativeLayout) rootView, imgbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
