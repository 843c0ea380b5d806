/*
 * Immutable row value for the starred attendees list, built in StarredAttendeesViewModel.publish.
 * Every field is final and set once by the constructor, and the getters return them unchanged.
 */
package com.jalnono.attendees.starred;

/**
 * One row of the starred attendees list.
 */
public class StarredAttendeeData {

    private final String id;
    private final String userId;
    private final String name;
    private final String role;
    private final String company;
    private final String photoUrl;
    private final String initials;
    /**
     * Filled from the attendee's confirmed flag.
     */
    private final boolean here;
    /**
     * True when the user id was in the online id list at the time the row was built.
     */
    private final boolean online;
    /**
     * A snapshot of isFavourite taken when the row was built. A later change shows only after
     * another publish.
     */
    private final boolean favourite;

    public StarredAttendeeData(String id, String userId, String name, String role, String company, String photoUrl,
                               String initials, boolean here, boolean online, boolean favourite) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.role = role;
        this.company = company;
        this.photoUrl = photoUrl;
        this.initials = initials;
        this.here = here;
        this.online = online;
        this.favourite = favourite;
    }

    /**
     * The attendee id.
     */
    public String getId() {
        return id;
    }

    /**
     * The attendee's user id (the key of favourites and presence).
     */
    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getCompany() {
        return company;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getInitials() {
        return initials;
    }

    public boolean isHere() {
        return here;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isFavourite() {
        return favourite;
    }
}
