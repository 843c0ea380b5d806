package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The session an attendee checks in to.
 */
public class SessionDTO {

    @SerializedName("id")
    String id;
    @SerializedName("event_id")
    String eventId;

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }
}
