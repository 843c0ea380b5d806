/*
 * Holds a beacon's identifiers as read by Gson and links them to an event and a place id.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class Beacon {

    @SerializedName("uuid")
    String uuid;
    /**
     * The JSON key "placeId" fills id, which setName also writes.
     */
    @SerializedName("placeId")
    String id;
    String eventId;
    @SerializedName("major")
    String major;
    @SerializedName("minor")
    String minor;
    String uuidmm;

    public Beacon(String uuid, String major,String minor,String id,String eventId, String uuidmm) {
        this.uuid = uuid;
        this.id = id;
        this.eventId = eventId;
        this.major = major;
        this.minor = minor;
        this.uuidmm = uuidmm;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Builds the key from the current uuid, major and minor joined by underscores, such as "A_1_2"
     * for uuid "A", major "1" and minor "2". It does not read the stored uuidmm field.
     */
    public String getUuidmm() {
        return uuid + "_" + major + "_" + minor;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setName(String id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUuidmm(String uuidmm) {
        this.uuidmm = uuidmm;
    }
}
