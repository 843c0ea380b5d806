/*
 * Inflates the message dialog layout, or wraps one, and exposes its title and message fields, its
 * send and cancel buttons, the button row and the title label. The RelativeLayout root is exposed
 * twice, as rootView and as activityMain. bind finds the other six views below the root in a fixed
 * order and throws on the first one missing, so every field of a built instance is non-null.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class DialogFragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llButtonsFirst;

  @NonNull
  public final Button notesFragmentCancel;

  @NonNull
  public final Button notesFragmentSend;

  @NonNull
  public final TextView notesTitle;

  private DialogFragmentMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull EditText etMessage, @NonNull EditText etTitle,
      @NonNull LinearLayout llButtonsFirst, @NonNull Button notesFragmentCancel,
      @NonNull Button notesFragmentSend, @NonNull TextView notesTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.llButtonsFirst = llButtonsFirst;
    this.notesFragmentCancel = notesFragmentCancel;
    this.notesFragmentSend = notesFragmentSend;
    this.notesTitle = notesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityMain is the root itself, so it needs no lookup and cannot be missing. A root of
      // the wrong type fails here with ClassCastException before any lookup runs.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // Lookups run in the order message, title, button row, cancel, send, label. The exception
      // names only the first id not found, so when several are absent, fixing one may reveal the
      // next on the following run.
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_buttons_first;
      LinearLayout llButtonsFirst = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsFirst == null) {
        break missingId;
      }

      id = R.id.notes_fragment_cancel;
      // notes_fragment_cancel and notes_fragment_send must resolve to Button or a subclass, as the
      // result is assigned to a Button variable.
      Button notesFragmentCancel = ViewBindings.findChildViewById(rootView, id);
      if (notesFragmentCancel == null) {
        break missingId;
      }

      id = R.id.notes_fragment_send;
      Button notesFragmentSend = ViewBindings.findChildViewById(rootView, id);
      if (notesFragmentSend == null) {
        break missingId;
      }

      id = R.id.notes_title;
      // notes_title is checked last, so it is reported only when the other five views were all
      // found.
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      return new DialogFragmentMessagesBinding((RelativeLayout) rootView, activityMain, etMessage,
          etTitle, llButtonsFirst, notesFragmentCancel, notesFragmentSend, notesTitle);
    }
    // id still holds the value set just before the failed lookup, which makes the message point at
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
