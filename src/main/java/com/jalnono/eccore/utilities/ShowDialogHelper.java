package com.jalnono.eccore.utilities;

import android.app.Activity;

/**
 * Shows the dialogs of a screen; it is bound to the activity they are shown on.
 */
public class ShowDialogHelper {

    private final Activity activity;

    public ShowDialogHelper(Activity activity) {
        this.activity = activity;
    }
}
