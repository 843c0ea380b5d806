/*
 * Binds the splash screen layout to typed references for a background image, a logo, a SpinKitView
 * loading indicator and an info text. The inflate overloads all end in bind, which checks those
 * four ids in order below a RelativeLayout root. On success bind passes the views to a private
 * constructor that only stores them. If any view is missing, bind throws with the name of the
 * first one not found.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Each public field is final and non-null, so screen code can use the views without null checks
 * once a binding exists.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView txtSplashInfo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgLogo, @NonNull SpinKitView spinKit, @NonNull TextView txtSplashInfo) {
    this.rootView = rootView;
    this.back = back;
    this.imgLogo = imgLogo;
    this.spinKit = spinKit;
    this.txtSplashInfo = txtSplashInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then attached by hand if asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four ids are checked in the order back, imgLogo, spin_kit, txt_splash_info, and the first
   * one absent is the one reported.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this block, so the return is skipped and the throw below runs
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txt_splash_info;
      TextView txtSplashInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSplashInfo == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, back, imgLogo, spinKit,
          txtSplashInfo);
    }
    // Builds the message from the resource name of the failed id rather than its number, so the
    // missing view can be read directly in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
