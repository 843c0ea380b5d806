package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.google.gson.annotations.SerializedName;

/**
 * The other participant of a one-to-one meeting (memberTable). realUserId is their user id.
 */
public class MeetingMember {

    @SerializedName("meeting_id")
    String meetingId;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("user_id")
    String realUserId;
    @SerializedName("company")
    String company;
    @SerializedName("role")
    String role;
    @SerializedName("photo")
    String photo;

    /**
     * In the order of memberTable's first six columns; the photo (seventh column) is not among
     * them, so a member read back from the table has none.
     */
    public MeetingMember(String meetingId, String firstName, String lastName, String realUserId, String company, String role) {
        this.meetingId = meetingId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.realUserId = realUserId;
        this.company = company;
        this.role = role;
    }

    public String getCompany() {
        return company;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return Utils.getNameString(firstName, lastName);
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRealUserId() {
        return realUserId;
    }

    public String getRole() {
        return role;
    }
}
