/*
 * Holds one event day with opening and closing values, plus a day value that getFormattedDayMMMDD
 * turns into readable text.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Days {

    @SerializedName("id")
    String id;
    @SerializedName("opening")
    String opening;
    @SerializedName("closing")
    String closing;
    @SerializedName("event_id")
    String event_id;
    @SerializedName("day")
    String day;

    /**
     * No-argument constructor, usable by Gson, leaving every field null.
     */
    public Days() {
    }

    public Days(String id, String opening, String closing, String event_id, String day) {
        this.id = id;
        this.opening = opening;
        this.closing = closing;
        this.event_id = event_id;
        this.day = day;
    }

    public String getClosing() {
        return closing;
    }

    public String getDay() {
        return day;
    }

    public String getEvent_id() {
        return event_id;
    }

    /**
     * Reads day as epoch milliseconds and formats it as abbreviated weekday, abbreviated month,
     * two-digit day and four-digit year, using the default locale. Null or empty gives an empty
     * string, and a non-numeric value makes Long.parseLong throw NumberFormatException.
     */
    public String getFormattedDayMMMDD() {
        // We retrieve the time in user timezone
        DateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy");
        String res = "";
        if (getDay() != null && !getDay().equals("")) {
            Long longValue = Long.parseLong(getDay());
            res = sdf.format(new Date(longValue));
        }
        return res;
    }

    public String getId() {
        return id;
    }

    public String getOpening() {
        return opening;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }
}
