package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A speaker (or exhibitor) liked by the user, as sent when syncing favourites.
 */
public class LikePonents {

    @SerializedName("event_speaker_id")
    String eventSpeakerId;
    @SerializedName("user_id")
    String userId;

    public LikePonents(String eventSpeakerId, String userId) {
        this.eventSpeakerId = eventSpeakerId;
        this.userId = userId;
    }
}
