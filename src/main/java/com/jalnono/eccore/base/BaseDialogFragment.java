/*
 * Base dialog fragment with a progress-dialog slot that dismissProgress closes and clears, plus a
 * helper that returns a new DatabaseHandler on each call.
 */
package com.jalnono.eccore.base;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.jalnono.eccore.database.DatabaseHandler;

public class BaseDialogFragment
        extends DialogFragment {


    private ProgressDialog mProgressDialog;

    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public DatabaseHandler getDatabaseHandler(Context context) {
        return new DatabaseHandler(context);
    }

}
