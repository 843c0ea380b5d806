/*
 * Holds one captured lead, built by the constructor or read by Gson through the SerializedName
 * keys. rate is the only field that can change afterwards, through setRate.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A contact (lead) the user captured: the attendee, a rating (as text, "0" to "5") and a note.
 */
public class Lead {

    @SerializedName("id")
    String id;
    @SerializedName("user_id")
    String userId;
    @SerializedName("attendee_id")
    String attendeeId;
    /**
     * Kept as text, unlike the float rate of LeadDTO, so moving it into a LeadDTO needs a
     * conversion such as Float.parseFloat.
     */
    @SerializedName("rate")
    String rate;
    @SerializedName("note")
    String note;

    public Lead(String id, String userId, String attendeeId, String rate, String note) {
        this.id = id;
        this.userId = userId;
        this.attendeeId = attendeeId;
        this.rate = rate;
        this.note = note;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getRate() {
        return rate;
    }

    public String getUserId() {
        return userId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
