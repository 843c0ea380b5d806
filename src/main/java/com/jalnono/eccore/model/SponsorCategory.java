/*
 * Model of a sponsor category that Gson fills or the constructor builds. Getters return the id,
 * event, name and order as stored.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A sponsor category of an event (sponsorCatTable), listed by order.
 */
public class SponsorCategory {

    @SerializedName("id")
    String id;
    @SerializedName("event_id")
    String eventId;
    @SerializedName("name")
    String name;
    /**
     * The key is "translate_of", unlike the "translation_of" used by other models, and must match
     * the payload exactly.
     */
    @SerializedName("translate_of")
    String translateOf;
    /**
     * Kept as an int, so a missing key reads as 0 and ordering by it is numeric.
     */
    @SerializedName("order")
    int order;

    public SponsorCategory(String id, String eventId, String name, String translateOf, int order) {
        this.id = id;
        this.eventId = eventId;
        this.name = name;
        this.translateOf = translateOf;
        this.order = order;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }
}
