/*
 * Holds one group chat room, filled by Gson from the JSON keys named on each field or set through
 * the constructor; only the id, name and image URL have getters.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A group chat room the attendee belongs to.
 */
public class ChatGroup {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("event_id")
    String eventId;
    @SerializedName("attendee_id")
    String attendeeId;

    /**
     * The arguments map one to one onto the fields in their declared order.
     */
    public ChatGroup(String id, String name, String imageUrl, String eventId, String attendeeId) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.eventId = eventId;
        this.attendeeId = attendeeId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
