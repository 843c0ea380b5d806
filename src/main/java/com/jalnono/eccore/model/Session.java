/*
 * Carries one agenda entry, filled either by Gson from the SerializedName keys or by the long
 * constructor, which sets every field except stream; stream is attached later through setStream.
 * getFormattedDate turns time into a day, and getFormattedOpeningCLose passes opening and closing
 * through formatHour for the given language. Apart from stream, userRegister is the only state
 * changed after construction.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.StaticResources;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A session of the agenda (or a one-to-one meeting stored as a session). time is the start as
 * epoch seconds, opening and closing the "HH:mm" times of the day, and closingTime/openingTime the
 * epoch seconds kept for the "now" filter.
 */
public class Session implements Serializable {

    @SerializedName("id")
    String id;
    @SerializedName("event_id")
    String eventId;
    @SerializedName("event_day_id")
    String event_day_id;
    /**
     * Epoch seconds as text; getFormattedDate parses it with Long.parseLong, so it must be digits
     * or empty.
     */
    @SerializedName("time")
    String time;
    @SerializedName("opening")
    String opening;
    @SerializedName("description")
    String description;
    @SerializedName("short_description")
    String short_description;
    @SerializedName("room")
    String room;
    @SerializedName("title")
    String title;
    @SerializedName("order")
    String order;
    @SerializedName("event_stream_id")
    String event_stream_id;
    @SerializedName("closing")
    String closing;
    @SerializedName("rate")
    String rate;
    @SerializedName("numspeakers")
    String numspeakers;
    @SerializedName("translation_of")
    String translationOf;
    /**
     * Boxed, so it is null when the JSON has no is_meeting key or a caller passes null; isMeeting
     * returns it unchanged.
     */
    @SerializedName("is_meeting")
    Boolean isMeeting;
    @SerializedName("is_online")
    String isOnline;
    @SerializedName("session_image")
    String sessionImage;
    @SerializedName("video_url")
    String videoUrl;
    @SerializedName("closing_time")
    String closingTime;
    @SerializedName("opening_time")
    String openingTime;
    /**
     * These primitive fields keep false and 0 when Gson finds no value for is_registrable,
     * register_capacity or user_register.
     */
    @SerializedName("is_registrable")
    boolean registrable;
    @SerializedName("register_capacity")
    int registerCapacity;
    @SerializedName("user_register")
    boolean userRegister;
    /**
     * Java serialization writes this field too, so a Session with a stream set can be serialized
     * only if Stream is Serializable. The constructor leaves it null.
     */
    @SerializedName("stream")
    Stream stream;

    public Session() {
    }

    /**
     * Takes every field except stream, in declaration order; since most parameters are strings,
     * swapping two of them still compiles.
     */
    public Session(String id, String eventId, String event_day_id, String time, String opening, String description, String short_description,
                   String room, String title, String order, String event_stream_id, String closing, String rate, String numspeakers,
                   String translationOf, Boolean isMeeting, String isOnline, String sessionImage, String videoUrl, String closingTime,
                   String openingTime, boolean registrable, int registerCapacity, boolean userRegister) {
        this.id = id;
        this.eventId = eventId;
        this.event_day_id = event_day_id;
        this.time = time;
        this.opening = opening;
        this.description = description;
        this.short_description = short_description;
        this.room = room;
        this.title = title;
        this.order = order;
        this.event_stream_id = event_stream_id;
        this.closing = closing;
        this.rate = rate;
        this.numspeakers = numspeakers;
        this.translationOf = translationOf;
        this.isMeeting = isMeeting;
        this.isOnline = isOnline;
        this.sessionImage = sessionImage;
        this.videoUrl = videoUrl;
        this.closingTime = closingTime;
        this.openingTime = openingTime;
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

    public String getEventId() {
        return eventId;
    }

    public String getEvent_day_id() {
        return event_day_id;
    }

    public String getEvent_stream_id() {
        return event_stream_id;
    }

    /**
     * The day of the session from time (epoch seconds), for example "Tue Mar 05 2024"; "" when
     * time is empty.
     */
    public String getFormattedDate() {
        // A null or empty time gives "" before Long.parseLong could fail on it.
        if (time == null || time.equals(""))
            return "";
        // Multiplies by 1000 because Date expects milliseconds, so time "90" becomes 90000. The
        // pattern has no locale or time zone, so the device defaults decide the day and its name.
        // A non-numeric time throws NumberFormatException.
        return new SimpleDateFormat("EEE MMM dd yyyy").format(new Date(Long.parseLong(time) * 1000));
    }

    /**
     * "opening - closing" in the clock of the language: 12-hour for English ("9:30 AM - 10:15
     * AM"), 24-hour otherwise ("09:30 - 10:15"). "" when there is no opening time.
     */
    public String getFormattedOpeningCLose(String language) {
        // Without an opening there is nothing to show, even if closing is set.
        if (opening == null || opening.equals(""))
            return "";
        String res = formatHour(opening, language);
        // A missing closing leaves only the opening, "09:30" rather than "09:30 - ".
        if (closing != null && !closing.equals(""))
            res += " - " + formatHour(closing, language);
        return res;
    }

    private static String formatHour(String hour, String language) {
        // A null language, or any language not starting with "en", takes the 24-hour path, which
        // cuts off seconds: "09:30:00" becomes "09:30". Both "en" and "en-GB" take the 12-hour
        // path.
        if (language == null || !language.startsWith("en"))
            return (hour.length() > 5) ? hour.substring(0, 5) : hour;
        try {
            // parse reads only the leading HH:mm and ignores the trailing seconds, so "14:05:00"
            // gives "2:05 PM".
            Date date = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(hour);
            return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            // A value that does not start with a clock time is shown as it came.
            return hour;
        }
    }

    public String getId() {
        return id;
    }

    public String getNumspeakers() {
        return numspeakers;
    }

    public String getOpening() {
        return opening;
    }

    public String getOrder() {
        return order;
    }

    public String getRate() {
        return rate;
    }

    public int getRegisterCapacity() {
        return registerCapacity;
    }

    public String getRoom() {
        return room;
    }

    public String getSessionImage() {
        return sessionImage;
    }

    public String getShort_description() {
        return short_description;
    }

    public Stream getStream() {
        return stream;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTranslationOf() {
        return translationOf;
    }

    /**
     * The resource type of sessions for notes.
     */
    public String getType() {
        // Always the session constant, also for meetings stored as sessions.
        return StaticResources.NOTES_TYPE_SESSION;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Boolean isMeeting() {
        return isMeeting;
    }

    /**
     * "1" when the session is streamed online.
     */
    public String isOnlineSession() {
        // Meetings are stored without the flag: "" (not online) rather than null.
        return isOnline == null ? "" : isOnline;
    }

    public boolean isRegistrable() {
        return registrable;
    }

    public boolean isUserRegister() {
        return userRegister;
    }

    public void setStream(Stream stream) {
        this.stream = stream;
    }

    /**
     * Overwrites the registration flag only; registerCapacity is not adjusted here.
     */
    public void setUserRegister(boolean userRegister) {
        this.userRegister = userRegister;
    }
}
