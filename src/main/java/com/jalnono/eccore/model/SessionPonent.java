/*
 * Gson model of a speaker's session. Gson fills each field from the JSON key in its
 * @SerializedName, and the constructor sets every field for sessions built in code. The getters
 * return the stored values unchanged. Most values stay strings, even flags and counts. Only
 * registrable, registerCapacity and userRegister have typed fields.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A session in which a speaker takes part (sessionponentTable).
 */
public class SessionPonent {

    /**
     * Gson matches on the annotation string, not the Java name. Renaming a field is harmless, but
     * changing the string changes which JSON key is read. A key that matches nothing leaves the
     * field null.
     */
    @SerializedName("id")
    String id;
    @SerializedName("event_day_id")
    String event_day_id;
    @SerializedName("time")
    String time;
    @SerializedName("description")
    String description;
    @SerializedName("session_color")
    String session_color;
    @SerializedName("session_image")
    String sessionImage;
    @SerializedName("short_description")
    String short_description;
    @SerializedName("room")
    String room;
    @SerializedName("title")
    String title;
    @SerializedName("opening")
    String opening;
    @SerializedName("closing")
    String closing;
    @SerializedName("type")
    String type;
    @SerializedName("max_attendees")
    String max_attendees;
    /**
     * The key is spelled "languaje" and must match the payload exactly for this field to be
     * filled.
     */
    @SerializedName("languaje")
    String languaje;
    @SerializedName("translation_complete")
    String translation_complete;
    @SerializedName("event_stream_id")
    String event_stream_id;
    @SerializedName("register_per_session")
    String register_per_session;
    @SerializedName("speakers_alias")
    String speakers_alias;
    /**
     * "private" is a Java keyword, so the field is named privates and the annotation maps the JSON
     * key onto it.
     */
    @SerializedName("private")
    String privates;
    @SerializedName("speaker_id")
    String speakerId;
    @SerializedName("event_id")
    String eventId;
    @SerializedName("is_online")
    String isOnline;
    @SerializedName("video_url")
    String videoUrl;
    /**
     * The last three fields are primitives, so a missing key leaves false or 0 rather than null.
     * This makes "absent" and "false/zero" indistinguishable.
     */
    @SerializedName("is_registrable")
    boolean registrable;
    @SerializedName("register_capacity")
    int registerCapacity;
    @SerializedName("user_register")
    boolean userRegister;

    /**
     * The parameters follow the field declaration order, and almost all are Strings. Swapping two
     * adjacent arguments still compiles and silently stores values in the wrong fields.
     */
    public SessionPonent(String id, String event_day_id, String time, String description, String session_color, String sessionImage,
                         String short_description, String room, String title, String opening, String closing, String type,
                         String max_attendees, String languaje, String translation_complete, String event_stream_id,
                         String register_per_session, String speakers_alias, String privates, String speakerId, String eventId,
                         String isOnline, String videoUrl, boolean registrable, int registerCapacity, boolean userRegister) {
        this.id = id;
        this.event_day_id = event_day_id;
        this.time = time;
        this.description = description;
        this.session_color = session_color;
        this.sessionImage = sessionImage;
        this.short_description = short_description;
        this.room = room;
        this.title = title;
        this.opening = opening;
        this.closing = closing;
        this.type = type;
        this.max_attendees = max_attendees;
        this.languaje = languaje;
        this.translation_complete = translation_complete;
        this.event_stream_id = event_stream_id;
        this.register_per_session = register_per_session;
        this.speakers_alias = speakers_alias;
        this.privates = privates;
        this.speakerId = speakerId;
        this.eventId = eventId;
        this.isOnline = isOnline;
        this.videoUrl = videoUrl;
        this.registrable = registrable;
        this.registerCapacity = registerCapacity;
        this.userRegister = userRegister;
    }

    public String getClosing() {
        return closing;
    }

    public String getDescription() {
        return description;
    }

    public String getEvent_day_id() {
        return event_day_id;
    }

    public String getEvent_stream_id() {
        return event_stream_id;
    }

    public String getId() {
        return id;
    }

    public String getLanguaje() {
        return languaje;
    }

    public String getMax_attendees() {
        return max_attendees;
    }

    public String getOpening() {
        return opening;
    }

    public String getPrivates() {
        return privates;
    }

    public String getRegister_per_session() {
        return register_per_session;
    }

    public String getRoom() {
        return room;
    }

    public String getSessionImage() {
        return sessionImage;
    }

    public String getSession_color() {
        return session_color;
    }

    public String getSpeakers_alias() {
        return speakers_alias;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTranslation_complete() {
        return translation_complete;
    }

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * "1" when the session is streamed online.
     */
    public String isOnlineSession() {
        // Despite the is-prefix, this returns the raw String as received. It is null when the key
        // was absent, so callers must compare it to a string rather than treat it as a boolean.
        return isOnline;
    }
}
