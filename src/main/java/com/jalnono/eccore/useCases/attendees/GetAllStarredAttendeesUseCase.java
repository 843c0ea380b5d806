/*
 * Builds the list synchronously. Each starred id of the event from ORMAttendeeStarred is looked up
 * in ORMAttendee and kept if found, in the order the ids come. Ids with no stored attendee are
 * dropped, so the list can be shorter than the starred set, or empty. The list is answered with
 * SERVICE_ATTENDEE_STARRED.
 */
package com.jalnono.eccore.useCases.attendees;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMAttendeeStarred;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;

import java.util.ArrayList;

/**
 * The stored attendees the user starred in the event's matchmaking; answers an
 * ArrayList<Attendee>.
 */
public class GetAllStarredAttendeesUseCase {

    private final Context context;
    private final String eventId;

    public GetAllStarredAttendeesUseCase(Context context, String eventId) {
        this.context = context;
        this.eventId = eventId;
    }

    public void execute(IRepositoryResponse response) {
        ArrayList<Attendee> attendees = new ArrayList<>();
        for (String id : ORMAttendeeStarred.getInstance(context).getStarredIds(eventId)) {
            Attendee attendee = ORMAttendee.getInstance(context).getAttendeeById(id, eventId);
            if (attendee != null) attendees.add(attendee);
        }
        response.onResponse(attendees, StaticResources.SERVICE_ATTENDEE_STARRED);
    }
}
