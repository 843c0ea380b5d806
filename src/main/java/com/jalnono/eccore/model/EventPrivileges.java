package com.jalnono.eccore.model;

/**
 * What the user may do in an event: favourites, notes, rating and LinkedIn.
 */
public class EventPrivileges {

    boolean favs;
    boolean note;
    boolean rate;
    boolean linkedin;
    String eventId;

    public EventPrivileges(boolean favs, boolean note, boolean rate, boolean linkedin, String eventId) {
        this.favs = favs;
        this.note = note;
        this.rate = rate;
        this.linkedin = linkedin;
        this.eventId = eventId;
    }

    public boolean getFavs() {
        return favs;
    }

    public boolean getNote() {
        return note;
    }

    public boolean getRate() {
        return rate;
    }
}
