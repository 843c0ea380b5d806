/*
 * Pairs an attendee id with the id of the user who marked it, under the keys Gson writes. Only the
 * attendee id can be read back.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * An attendee marked as favourite by the user.
 */
public class LikeAttendees {

    @SerializedName("event_attendee_id")
    String eventAttendeeId;
    @SerializedName("user_id")
    String userId;

    public LikeAttendees(String eventAttendeeId, String userId) {
        this.eventAttendeeId = eventAttendeeId;
        this.userId = userId;
    }

    public String getEventAttendeeId() {
        return eventAttendeeId;
    }
}
