/*
 * Wraps one session id under event_session_id, the same key LikePostSession uses, and adds a
 * getter for it.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A session in the user's agenda.
 */
public class LikeSession {

    @SerializedName("event_session_id")
    String eventSessionId;

    public LikeSession(String eventSessionId) {
        this.eventSessionId = eventSessionId;
    }

    public String getEventSessionId() {
        return eventSessionId;
    }
}
