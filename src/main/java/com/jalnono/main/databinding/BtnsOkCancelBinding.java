/*
 * Inflates the OK/Cancel button row, or wraps one, and exposes the row and its two custom buttons.
 * The root LinearLayout is itself the llButtons field, so only the two buttons are looked up. bind
 * checks cancel before OK, and the first one missing is named in the exception.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;

public final class BtnsOkCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final CustomButtom streamFilterCancel;

  @NonNull
  public final CustomButtom streamFilterOk;

  private BtnsOkCancelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llButtons,
      @NonNull CustomButtom streamFilterCancel, @NonNull CustomButtom streamFilterOk) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.streamFilterCancel = streamFilterCancel;
    this.streamFilterOk = streamFilterOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnsOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnsOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.btns_ok_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnsOkCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llButtons is the root itself rather than a child lookup, which is why rootView and
      // llButtons refer to the same view. A root that is not a LinearLayout fails this cast with
      // ClassCastException, not the missing-view exception.
      LinearLayout llButtons = (LinearLayout) rootView;

      // Each id is assigned before its lookup so that, after a break, the exception names the
      // first button missing.
      id = R.id.stream_filter_cancel;
      CustomButtom streamFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (streamFilterCancel == null) {
        break missingId;
      }

      id = R.id.stream_filter_ok;
      CustomButtom streamFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (streamFilterOk == null) {
        break missingId;
      }

      return new BtnsOkCancelBinding((LinearLayout) rootView, llButtons, streamFilterCancel,
          streamFilterOk);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
