package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A visit of the attendee to an exhibitor's stand and when it happened.
 */
public class ExhibitorVisited {

    @SerializedName("exhibitor_id")
    String exhibitorId;
    @SerializedName("visited_at")
    String visitedAt;

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getVisitedAt() {
        return visitedAt;
    }
}
