package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A room of the event venue where sessions take place.
 */
public class Room {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("event_id")
    String event_id;

    public String getEvent_id() {
        return event_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
