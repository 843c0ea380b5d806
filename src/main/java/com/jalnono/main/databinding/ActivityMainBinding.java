/*
 * Binds the main activity's layout. inflate creates the tree from R.layout.activity_main, and bind
 * looks up six views by id before the private constructor stores them. The root must be a
 * RelativeLayout under which bind finds the bottom container, content frame, logo, offline text,
 * banner and offline container. If any of them is absent, bind throws a NullPointerException
 * carrying that view's resource name.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txOffline;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBanner;

  /**
   * Typed as RelativeLayout here, while the lead-detail binding keeps its view_offline as a plain
   * View; the same id name can carry a different type in each layout.
   */
  @NonNull
  public final RelativeLayout viewOffline;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull FrameLayout contentFrame,
      @NonNull ImageView imgLogo, @NonNull TextView txOffline, @NonNull View viewBanner,
      @NonNull RelativeLayout viewOffline) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentFrame = contentFrame;
    this.imgLogo = imgLogo;
    this.txOffline = txOffline;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the throw can report which lookup came back null.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tx_offline;
      TextView txOffline = ViewBindings.findChildViewById(rootView, id);
      if (txOffline == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared RelativeLayout type decides the cast. A
      // view_offline of some other type fails here with ClassCastException, not with the
      // missing-id NullPointerException.
      id = R.id.view_offline;
      RelativeLayout viewOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewOffline == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomContainer, contentFrame,
          imgLogo, txOffline, viewBanner, viewOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
