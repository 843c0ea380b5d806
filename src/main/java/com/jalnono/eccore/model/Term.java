package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One term to accept (termsTable, tc_*): a client term or an event term, in a version, with its
 * text (HTML) and whether accepting it is required to use the app.
 */
public class Term implements Serializable {

    @SerializedName("id")
    String id;
    @SerializedName("type")
    String type;
    @SerializedName("version")
    String version;
    @SerializedName("content")
    String content;
    @SerializedName("purpose")
    String purpose;
    @SerializedName("requirement")
    String requirement;
    @SerializedName("accepted")
    boolean accepted;
    @SerializedName("event_id")
    String eventId;

    public Term(String id, String type, String version, String content, String purpose,
                String requirement, boolean accepted, String eventId) {
        this.id = id;
        this.type = type;
        this.version = version;
        this.content = content;
        this.purpose = purpose;
        this.requirement = requirement;
        this.accepted = accepted;
        this.eventId = eventId;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getPurpose() {
        return purpose;
    }

    /**
     * "required" when the term must be accepted, "optional" otherwise.
     */
    public String getRequirement() {
        return requirement;
    }

    public boolean isRequired() {
        return "required".equals(requirement);
    }

    public boolean isAccepted() {
        return accepted;
    }

    public String getEventId() {
        return eventId;
    }
}
