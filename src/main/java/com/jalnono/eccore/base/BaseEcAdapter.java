package com.jalnono.eccore.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.model.EventPrivileges;

/**
 * Common parent of the list adapters of the app: the user's status for the event and the event's
 * privileges, as the detail screens have them.
 */
public abstract class BaseEcAdapter extends BaseAdapter {

    /** The user's status for the event; 2 is a registered attendee. */
    protected int status;

    public EventPrivileges getEventPrivileges(String eventId, Context context) {
        return ORMPrivileges.getInstance(context).getPrivilegesList(eventId);
    }

    /** Only a registered attendee (status 2) passes; anyone else gets the attendance-required alert. */
    public boolean isUserAllowed(Context context) {
        if (status == 2) {
            return true;
        }
        Utils.showAlert(context.getString(R.string.user_attendance_required), context);
        return false;
    }
}
