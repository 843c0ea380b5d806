package com.jalnono.eccore.manager;

import android.content.Context;

import com.jalnono.eccore.database.ORMUser;

/**
 * The state of the stored user in an event.
 */
public class UserManager {

    private static UserManager instance;

    private Context context;

    private UserManager() {
    }

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager();
        }
        instance.context = context;
        return instance;
    }

    /**
     * 0: no user; 1: logged but not an attendee of the event; 2: attendee of the event.
     */
    public int userStatus(String eventId) {
        return ORMUser.getInstance(context).statusOfUserForThisEvent(eventId, context);
    }
}
