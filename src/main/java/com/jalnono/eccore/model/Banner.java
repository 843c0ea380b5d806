package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * An advertising banner of an event. type is "small" or "full"; the times are milliseconds, kept
 * as the strings received.
 */
public class Banner {

    @SerializedName("image_path")
    String imagePath;
    @SerializedName("time_preview")
    String timePreview;
    @SerializedName("time_rotation")
    String timeRotation;
    @SerializedName("type")
    String type;
    @SerializedName("id")
    String id;
    @SerializedName("event_id")
    String eventId;

    public Banner(String imagePath, String timePreview, String timeRotation, String type, String id, String eventId) {
        this.imagePath = imagePath;
        this.timePreview = timePreview;
        this.timeRotation = timeRotation;
        this.type = type;
        this.id = id;
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTimePreview() {
        return timePreview;
    }

    /**
     * The preview time as a number; null or "" count as 0.
     */
    public long getTimePreviewLong() {
        return (timePreview == null || timePreview.equals("")) ? 0 : Long.parseLong(timePreview);
    }

    public String getTimeRotation() {
        return timeRotation;
    }

    public String getType() {
        return type;
    }
}
