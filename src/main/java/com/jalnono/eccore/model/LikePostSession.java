package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A session to add to the user's agenda, as sent when syncing favourites.
 */
public class LikePostSession {

    @SerializedName("event_session_id")
    String eventSessionId;

    public LikePostSession(String eventSessionId) {
        this.eventSessionId = eventSessionId;
    }
}
