/*
 * Dialog for reading and editing the note attached to one resource, identified by type and id,
 * within an event. newInstance stores the arguments, and onCreateView reads them, colours the
 * views with the event's colours and loads any stored note from ORMNotes. When the user sends, the
 * code writes to the local store if the device is offline. If it is online, it queues a
 * NotesService request whose result comes back to this fragment through onResponse or onError. The
 * note field decides between adding and updating, and setListener must be called before the dialog
 * is used for refresh callbacks to fire.
 */
package com.jalnono.eccore.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDialogFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.NotesService;

import java.util.Timer;
import java.util.TimerTask;

public class NoteFragment extends BaseDialogFragment implements VolleyResponseListener {

    EditText messageInput;
    /**
     * Null when no note is stored locally for the resource. In the send handler this selects the
     * add path instead of the update path.
     */
    Note note;
    String eventId, userId, resourceId;
    CustomImageView icon;
    /**
     * Only chooses the title and icon; the text field is filled from the local store whatever this
     * holds.
     */
    Boolean hasNotes;
    String resourceType;
    IRefreshBack refreshBack;
    private CustomImageView cancel_btn;
    Context context;
    /**
     * Set to this fragment in onCreateView so that the click handlers can hand it to the network
     * requests.
     */
    VolleyResponseListener responseListener;
    IUserRegistrationBack userRegistrationBack;

    /**
     * Values go into the fragment arguments Bundle rather than fields, so Android can restore them
     * when it recreates the fragment.
     */
    public static NoteFragment newInstance(String resourceType, String resourceId, String eventId, boolean hasNotes) {
        NoteFragment fragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", resourceType);
        bundle.putString("resourceId", resourceId);
        bundle.putString("eventId", eventId);
        bundle.putBoolean("hasNotes", hasNotes);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When nothing is stored the input text is left as it is and note stays null. When a note is
     * found, the field is set from it, which later makes the send button take the update path.
     */
    private void refreshNotesText() {
        note = ORMNotes.getInstance(context).getNoteByResourceId(resourceId, resourceType);
        if (note != null) {
            messageInput.setText(note.getNote());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_notes, container, false);
        // Resizing the window when the keyboard opens keeps the message field visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        resourceType = getArguments().getString("resourceType");
        resourceId = getArguments().getString("resourceId");
        eventId = getArguments().getString("eventId");
        hasNotes = getArguments().getBoolean("hasNotes");
        // Kept for the callbacks that run after this method returns, such as onError and the click
        // handlers.
        context = inflater.getContext();

        TextView title = view.findViewById(R.id.notes_title);
        CustomImageView close_btn = view.findViewById(R.id.notes_fragment_cancel);
        CustomButtom send_btn = view.findViewById(R.id.notes_fragment_send);
        messageInput = view.findViewById(R.id.et_message);
        messageInput.setBackground(Styles.getInstance().getShapeColorEvent(eventId));
        messageInput.setHint(getString(R.string.message_hint_note));
        cancel_btn = view.findViewById(R.id.notes_fragment_cancel);

        ((CustomButtom) view.findViewById(R.id.notes_fragment_send)).setColor(eventId, null);

        messageInput.setHintTextColor(Styles.getInstance().getPrimaryColor(eventId));

        icon = view.findViewById(R.id.icon_addnotedialog);
        cancel_btn.setImageColorDrawable(getResources().getDrawable(R.drawable.ic_clear_black_24dp), Styles.getInstance().getPrimaryColorAsString(eventId));
        title.setTextColor(Styles.getInstance().getPrimaryColor(eventId));

        if (hasNotes) {
            title.setText(getString(R.string.notes_read));

            icon.setImageColorDrawable(getResources().getDrawable(R.drawable.ic_detail_note_added), Styles.getInstance().getPrimaryColorAsString(eventId));
        } else {
            title.setText(getString(R.string.notes));
            icon.setImageColorDrawable(getResources().getDrawable(R.drawable.ic_note), Styles.getInstance().getPrimaryColorAsString(eventId));
        }
        // The fill and frame layers of the shared background drawable are coloured with the
        // event's primary colour, using a 1-pixel stroke for the frame. Only the frame layer
        // becomes the input's background, replacing the background set earlier.
        LayerDrawable ld = (LayerDrawable) getResources().getDrawable(R.drawable.bg_notes_leave_message);
        GradientDrawable fl = (GradientDrawable) ld.findDrawableByLayerId(R.id.bgnotes);
        fl.setColor(Styles.getInstance().getPrimaryColor(eventId));

        GradientDrawable flb = (GradientDrawable) ld.findDrawableByLayerId(R.id.bgnotesframe);
        flb.setStroke(1, Styles.getInstance().getPrimaryColor(eventId));
        messageInput.setBackground(flb);

        // Must run after messageInput is assigned, because it writes into that field.
        refreshNotesText();
        responseListener = this;
        User user = ORMUser.getInstance(context).getUser();
        // An empty string stands for a missing user or user id, and that value is what offline
        // inserts receive.
        userId = (user != null && user.getId() != null) ? user.getId() : "";

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers skip the refresh when setListener was not called.
                if (refreshBack != null)
                    refreshBack.onRefreshRequest();
                dismiss();
            }
        });

        send_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the confirmation or alert dialog appears.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Only spaces are removed before the empty check. For example, "   " becomes ""
                // and shows the missing-content alert, while a note holding only a newline passes
                // and is sent.
                if (!messageInput.getText().toString().replace(" ", "").equals("")) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(v.getContext());
                    alert.setView(R.layout.custom_note_confirmation_dialog);
                    alert.setCancelable(true);
                    final AlertDialog dialog = alert.create();
                    dialog.show();
                    // The confirmation dialog closes by itself after 1000 ms; the timer cancels
                    // itself so that its thread ends.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            timer.cancel();
                        }
                    }, 1000);
                    // When adding offline, the note is inserted locally and reloaded, so note
                    // becomes non-null and the next send updates it; the dialog stays open. When
                    // online, the dialog stays open until onResponse dismisses it.
                    if (note == null) {
                        //add
                        if (!Utils.isOnline(v.getContext())) {
                            Note newNote = new Note(messageInput.getText().toString(), resourceType, resourceId);
                            ORMNotes.getInstance(v.getContext()).insertNote(newNote, userId, "1");
                            refreshNotesText();
                        }else {
                            VolleyConnector.getInstance(v.getContext()).addToRequestQueue(NotesService.getPostRequest(v.getContext(), responseListener, messageInput.getText().toString(), resourceType, resourceId, userRegistrationBack));
                        }
                    } else {
                        //update
                        if (!Utils.isOnline(v.getContext())) {
                            note.setNote(messageInput.getText().toString());
                            // A note with an empty id is inserted instead of updated.
                            if(!note.getId().equals("")) {
                                ORMNotes.getInstance(v.getContext()).updateNote(note, "2");
                            }else{
                                ORMNotes.getInstance(v.getContext()).insertNote(note,userId, "2");
                            }
                        }else{
                            VolleyConnector.getInstance(v.getContext()).addToRequestQueue(NotesService.getPutRequest(v.getContext(), responseListener, messageInput.getText().toString(), resourceType, resourceId, note.getId()));
                        }
                        // The update path always closes the dialog right away, whether the change
                        // was stored locally or only queued.
                        dismiss();
                    }
                } else {
                    Utils.showAlert(getString(R.string.missing_note_content), context);
                }
                // Runs after every send click, including the empty-input alert. An online send can
                // therefore refresh a second time in onResponse.
                if (refreshBack != null)
                    refreshBack.onRefreshRequest();
            }
        });
        return view;
    }

    @Override
    public void onError(String msg) {
        // An error hides the progress indicator and shows the message, and the dialog stays open.
        dismissProgress();
        Utils.showAlert(msg, context);
    }

    @Override
    public void onResponse(Object response, int requestType) {
        // The local note is reloaded only when the response is a Note with an id. Any response
        // still triggers the refresh and closes the dialog.
        dismissProgress();
        if (response instanceof Note) {
            Note newNote = (Note) response;
            if (newNote.getId() != null) {
                refreshNotesText();
            }
        }
        if (refreshBack != null)
            refreshBack.onRefreshRequest();
        dismiss();
    }

    /**
     * Needed before the dialog is used, because without it the close, send and response handlers
     * skip the refresh.
     */
    public void setListener(IRefreshBack listener) {
        refreshBack = listener;
    }
}
