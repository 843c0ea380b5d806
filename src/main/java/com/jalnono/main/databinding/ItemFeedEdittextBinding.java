/*
 * Wraps the views of the item_feed_edittext layout, a LinearLayout root around one required
 * EditText. inflate builds the tree and passes it to bind, which looks up that EditText and throws
 * a NullPointerException naming it if absent. bind casts the root only while constructing the
 * object.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class ItemFeedEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextFeedComment;

  /**
   * Private, so only bind creates instances, after finding the EditText.
   */
  private ItemFeedEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextFeedComment) {
    this.rootView = rootView;
    this.edittextFeedComment = edittextFeedComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_feed_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedEdittextBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.edittext_feed_comment;
      EditText edittextFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (edittextFeedComment == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a missing EditText is reported before a
      // wrong root type.
      return new ItemFeedEdittextBinding((LinearLayout) rootView, edittextFeedComment);
    }
    // Only edittext_feed_comment can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
