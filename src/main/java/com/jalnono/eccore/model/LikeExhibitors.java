package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * An exhibitor liked by the user. The id getter keeps the speaker name of the class it was made
 * from.
 */
public class LikeExhibitors {

    @SerializedName("event_exhibitor_id")
    String eventSpeakerId;

    public LikeExhibitors(String eventSpeakerId) {
        this.eventSpeakerId = eventSpeakerId;
    }

    public String getEventSpeakerId() {
        return eventSpeakerId;
    }
}
