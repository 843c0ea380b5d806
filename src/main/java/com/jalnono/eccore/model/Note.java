package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A private note of the user on a resource (resource_type "user", "session", "speaker",
 * "sponsor" or "exhibitor", and its id).
 */
public class Note {

    @SerializedName("id")
    String id;
    @SerializedName("user_id")
    String user_id;
    @SerializedName("note")
    String note;
    @SerializedName("resource_type")
    String resource_type;
    @SerializedName("resource_id")
    String resource_id;

    public Note(String id, String user_id, String note, String resource_type, String resource_id) {
        this.id = id;
        this.user_id = user_id;
        this.note = note;
        this.resource_type = resource_type;
        this.resource_id = resource_id;
    }

    /**
     * A note written offline: it has no id ("") until the platform stores it.
     */
    public Note(String note, String resource_type, String resource_id) {
        this.id = "";
        this.note = note;
        this.resource_type = resource_type;
        this.resource_id = resource_id;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
