package com.jalnono.eccore.base;

import android.content.Context;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;

/**
 * Common parent of the services; holds the alerts shown when a request needs a logged user or an
 * attendee.
 */
public class BaseService {

    public static void showAlertUserLogged(String message, IUserRegistrationBack back, Context context) {
        Utils.showAlertUserLogged(message, back, context);
    }

    public static void showAlertNotAttendee(Context context) {
        Utils.showAlert(context.getString(R.string.user_attendance_required), context);
    }
}
