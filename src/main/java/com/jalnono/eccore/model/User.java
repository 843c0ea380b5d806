package com.jalnono.eccore.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, as the platform answers it and as kept in Preferences ("u", JSON).
 */
public class User {

    @SerializedName("id")
    String id;
    @SerializedName("first_name")
    String first_name;
    @SerializedName("last_name")
    String last_name;
    @SerializedName("email")
    String email;
    @SerializedName("company")
    String company;
    @SerializedName("role")
    String role;
    @SerializedName("photo_url")
    String photo_url;
    @SerializedName("long_bio")
    String long_bio;
    @SerializedName("site_url")
    String site_url;
    @SerializedName("facebook_url")
    String facebook_url;
    @SerializedName("linkedin_url")
    String linkedin_url;
    @SerializedName("twitter_user")
    String twitter_user;
    @SerializedName("public_account")
    String public_account;
    @SerializedName("user_token")
    String user_token;

    public User(String id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook_url() {
        return facebook_url;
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

    public String getLinkedin_url() {
        return linkedin_url;
    }

    public String getLong_bio() {
        return long_bio;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    /**
     * "1" when the user's profile is public to other attendees.
     */
    public String getPublic_account() {
        return public_account;
    }

    public String getRole() {
        return role;
    }

    public String getSite_url() {
        return site_url;
    }

    public String getTwitter_user() {
        return twitter_user;
    }

    /**
     * The token the platform gave this user at login, sent as user_token.
     */
    public String getUser_token(Context context) {
        return user_token;
    }
}
