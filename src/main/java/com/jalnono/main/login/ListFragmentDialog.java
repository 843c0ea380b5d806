package com.jalnono.main.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Dialog with a title and a list of names; a tap on a row gives its position to the listener and
 * closes the dialog. Used to pick one client when an account belongs to several.
 */
public class ListFragmentDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_ITEMS = "items";

    public interface Listener {
        void onListItemClick(int clickedItemIndex);
    }

    private Listener listener;

    public static ListFragmentDialog newInstance(String title, ArrayList<String> items) {
        ListFragmentDialog fragment = new ListFragmentDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArrayList(ARG_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<String> items = getArguments().getStringArrayList(ARG_ITEMS);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onListItemClick(which);
                        }
                        dismiss();
                    }
                })
                .create();
    }
}
