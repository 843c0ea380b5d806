package com.jalnono.attendees.starred;

import android.content.Context;

import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.main.fragment.RoutingManager;

/**
 * Where a tap on a starred attendee leads: the attendee's detail, from which back returns to the
 * attendee directory.
 */
public class StarredAttendeesRouter {

    private final String eventId;

    public StarredAttendeesRouter(String eventId) {
        this.eventId = eventId;
    }

    public void navigateToAttendeeDetail(Context context, String attendeeId) {
        Attendee attendee = ORMAttendee.getInstance(context).getAttendeeById(attendeeId, eventId);
        if (attendee != null) {
            RoutingManager.getInstance().openAttendeeDetailActivity(context, eventId, attendee, 1, null, false);
        }
    }
}
