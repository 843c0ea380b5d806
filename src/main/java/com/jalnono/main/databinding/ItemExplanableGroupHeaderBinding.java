/*
 * Wraps the views of the item_explanable_group_header layout: a LinearLayout root holding an
 * expand icon and a title TextView, both required. inflate builds the tree and passes it to bind.
 * bind looks up icon_expand and then listTitle, throwing at the first one absent, and casts the
 * root only after both were found.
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

public final class ItemExplanableGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView iconExpand;

  @NonNull
  public final TextView listTitle;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ItemExplanableGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView iconExpand, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.iconExpand = iconExpand;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplanableGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplanableGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the new root. A null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_explanable_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplanableGroupHeaderBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.icon_expand;
      CustomImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconExpand == null) {
        break missingId;
      }

      // This ID uses camel case, unlike icon_expand, and must be written exactly as in the layout.
      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a root of another type is reported after both
      // children were found.
      return new ItemExplanableGroupHeaderBinding((LinearLayout) rootView, iconExpand, listTitle);
    }
    // For example, if icon_expand is missing, id still equals R.id.icon_expand and listTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
