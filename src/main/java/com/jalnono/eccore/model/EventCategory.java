/*
 * Holds a category's id, name and status, filled by Gson from the JSON keys named on each field or
 * passed to the constructor.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category grouping the events of a multi-event app.
 */
public class EventCategory {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    /**
     * The status is kept as the text received, not as a number or a flag.
     */
    @SerializedName("status")
    String status;

    public EventCategory(String id, String name, String status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
