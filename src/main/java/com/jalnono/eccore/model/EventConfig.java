package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The configuration of one event inside ConfigApp: privacy, menu and colors.
 */
public class EventConfig {

    @SerializedName("event_id")
    String eventId;
    @SerializedName("private")
    String isprivate;
    @SerializedName("menu_url")
    String menuurl;
    @SerializedName("style")
    EventStyle style;
    @SerializedName("has_banners")
    boolean hasBanners;
    @SerializedName("surveys")
    Surveys surveys;

    public EventConfig(String eventId, String isprivate, String menuurl, EventStyle style) {
        this.eventId = eventId;
        this.isprivate = isprivate;
        this.menuurl = menuurl;
        this.style = style;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean getHasBanners() {
        return hasBanners;
    }

    /**
     * "true" for a private event, "false" for a public one (the login screens compare with "true").
     */
    public String getIsprivate() {
        return isprivate;
    }

    public String getMenuurl() {
        return menuurl;
    }

    public EventStyle getStyle() {
        return style;
    }

    public Surveys getSurveys() {
        return surveys;
    }

    public boolean isEventPrivate() {
        return "true".equals(isprivate);
    }

    /**
     * Which surveys the event runs: after the event, per session and per speaker.
     */
    public static class Surveys {

        @SerializedName("post_event")
        boolean postEvent;
        @SerializedName("sessions")
        boolean sessions;
        @SerializedName("speakers")
        boolean speakers;

        public boolean getPostEvent() {
            return postEvent;
        }

        public boolean getSessions() {
            return sessions;
        }

        public boolean getSpeakers() {
            return speakers;
        }
    }
}
