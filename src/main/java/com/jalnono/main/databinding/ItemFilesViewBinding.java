/*
 * Holds typed references to the views of the item_files_view layout: a LinearLayout root holding
 * cwLl, fileImage and fileText. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id and stops at the first one absent, throwing a
 * NullPointerException that names it. Otherwise it returns a binding whose final fields keep those
 * views for its lifetime.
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

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemFilesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final CustomImageView fileImage;

  @NonNull
  public final TextView fileText;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * succeeded.
   */
  private ItemFilesViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cwLl,
      @NonNull CustomImageView fileImage, @NonNull TextView fileText) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.fileImage = fileImage;
    this.fileText = fileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater can still use parent for layout
    // parameters while attaching is left to the check below. With attachToParent true, parent must
    // not be null or addView fails.
    View root = inflater.inflate(R.layout.item_files_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. If
    // both file_image and file_text are absent, the message names file_image because it is checked
    // first.
    missingId: {
      id = R.id.cw_ll;
      LinearLayout cwLl = ViewBindings.findChildViewById(rootView, id);
      if (cwLl == null) {
        break missingId;
      }

      id = R.id.file_image;
      CustomImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_text;
      TextView fileText = ViewBindings.findChildViewById(rootView, id);
      if (fileText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type raises
      // ClassCastException rather than the missing-view error.
      return new ItemFilesViewBinding((LinearLayout) rootView, cwLl, fileImage, fileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
