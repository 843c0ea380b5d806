package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * An attendee in the points classification of an event, with rank and points.
 */
public class LeaderboardAttendee {

    @SerializedName("id")
    String id;
    @SerializedName("rank")
    int rank;
    @SerializedName("first_name")
    String first_name;
    @SerializedName("last_name")
    String last_name;
    @SerializedName("points")
    int points;
    @SerializedName("photo_url")
    String photo_url;

    public LeaderboardAttendee() {
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getId() {
        return id;
    }

    /**
     * Up to two characters: the first letter of the first name, then of the last name.
     */
    public String getInitials() {
        String initials = "";
        if (first_name != null && first_name.trim().length() > 0)
            initials += first_name.trim().substring(0, 1);
        if (last_name != null && last_name.trim().length() > 0)
            initials += last_name.trim().substring(0, 1);
        return initials;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public int getPoints() {
        return points;
    }

    public String getPointsAsString() {
        return String.valueOf(points);
    }

    public int getRank() {
        return rank;
    }
}
