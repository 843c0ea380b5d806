/*
 * Wraps the views of the item_feed_text layout, a LinearLayout root around one required message
 * TextView. inflate builds the tree and passes it to bind. bind looks that TextView up and throws
 * a NullPointerException naming its ID when it is absent; otherwise it constructs the object.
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

public final class ItemFeedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextFeedMessage;

  /**
   * Private, so instances come only from bind after the TextView was found.
   */
  private ItemFeedTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTextFeedMessage) {
    this.rootView = rootView;
    this.itemTextFeedMessage = itemTextFeedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the XML root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the new root. Attaching is a separate addView,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTextBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.item_text_feed_message;
      TextView itemTextFeedMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemTextFeedMessage == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeded.
      return new ItemFeedTextBinding((LinearLayout) rootView, itemTextFeedMessage);
    }
    // Only item_text_feed_message can fail, so the message always ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
