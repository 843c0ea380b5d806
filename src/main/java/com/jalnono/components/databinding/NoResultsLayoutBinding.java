/*
 * Gives typed access to the three views of the no_results_layout resource. Inflate builds the
 * tree, optionally adds it to a parent, and passes the root to bind, which finds the two image
 * views and the text view by id and keeps them with the root. An instance is only created when all
 * three views are found.
 */
package com.jalnono.components.databinding;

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

import com.jalnono.components.R;

public final class NoResultsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noResultsAccent;

  @NonNull
  public final ImageView noResultsDrawable;

  @NonNull
  public final TextView textView;

  private NoResultsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noResultsAccent, @NonNull ImageView noResultsDrawable,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.noResultsAccent = noResultsAccent;
    this.noResultsDrawable = noResultsDrawable;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, and the parent only shapes the layout params. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_results_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in field order. The first null skips the return with id holding that
    // view's id, so the error names the first missing view.
    missingId: {
      id = R.id.no_results_accent;
      ImageView noResultsAccent = ViewBindings.findChildViewById(rootView, id);
      if (noResultsAccent == null) {
        break missingId;
      }

      id = R.id.no_results_drawable;
      ImageView noResultsDrawable = ViewBindings.findChildViewById(rootView, id);
      if (noResultsDrawable == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout.
      return new NoResultsLayoutBinding((RelativeLayout) rootView, noResultsAccent,
          noResultsDrawable, textView);
    }
    // The id is turned into its resource name for the message, and an exception is thrown instead
    // of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
