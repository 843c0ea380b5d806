package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A lead as sent to the platform: the attendee, rating, note, and whether the user shares their
 * own contact with the attendee.
 */
public class LeadDTO {

    @SerializedName("event_id")
    String eventId;
    @SerializedName("user_id")
    String userId;
    @SerializedName("attendee_id")
    String attendeeId;
    @SerializedName("note")
    String note;
    @SerializedName("rate")
    float rate;
    @SerializedName("share_my_contact")
    boolean shareMyContact;

    public LeadDTO(String eventId, String userId, String attendeeId, String note, float rate, boolean shareMyContact) {
        this.eventId = eventId;
        this.userId = userId;
        this.attendeeId = attendeeId;
        this.note = note;
        this.rate = rate;
        this.shareMyContact = shareMyContact;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getNote() {
        return note;
    }

    public float getRate() {
        return rate;
    }

    public String getUserId() {
        return userId;
    }
}
