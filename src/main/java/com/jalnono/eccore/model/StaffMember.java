/*
 * Serializable model of an exhibitor's staff member, filled by Gson or the constructor. The
 * getters return fields unchanged. getInitials derives a short label from the two name fields.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A person working at an exhibitor's stand. userId and attendeeId are 0 when the member has no
 * account or is not an attendee.
 */
public class StaffMember implements Serializable {

    @SerializedName("email")
    String email;
    /**
     * Both ids are primitive ints, so an absent key also gives 0; that is indistinguishable from
     * the documented "no account" value.
     */
    @SerializedName("user_id")
    int userId;
    @SerializedName("attendee_id")
    int attendeeId;
    @SerializedName("status")
    String status;
    @SerializedName("photo_url")
    String photoUrl;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("company")
    String company;
    @SerializedName("role")
    String role;

    public StaffMember(String email, int userId, int attendeeId, String status, String photoUrl, String firstName, String lastName,
                       String company, String role) {
        this.email = email;
        this.userId = userId;
        this.attendeeId = attendeeId;
        this.status = status;
        this.photoUrl = photoUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.role = role;
    }

    public int getAttendeeId() {
        return attendeeId;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Up to two characters: the first letter of the first name, then of the last name.
     */
    public String getInitials() {
        // Each name is trimmed and contributes its first char only if non-empty. Example: first "
        // ana ", last "Lopez" gives "aL"; first null, last "  " gives "". Case is kept as typed.
        String initials = "";
        if (firstName != null && firstName.trim().length() > 0)
            initials += firstName.trim().substring(0, 1);
        if (lastName != null && lastName.trim().length() > 0)
            initials += lastName.trim().substring(0, 1);
        return initials;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }
}
