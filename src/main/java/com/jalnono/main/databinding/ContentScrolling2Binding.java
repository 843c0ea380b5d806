/*
 * Inflates the scrolling content layout, or wraps one, and exposes only its NestedScrollView root.
 * bind needs no child lookups, so it only rejects a null root and casts it.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class ContentScrolling2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ContentScrolling2Binding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrolling2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrolling2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_scrolling2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrolling2Binding bind(@NonNull View rootView) {
    // The only failure check, as there are no children to find. A non-null root of another type
    // fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentScrolling2Binding((NestedScrollView) rootView);
  }
}
