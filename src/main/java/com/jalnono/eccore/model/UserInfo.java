package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of login, login_otp, users/{id} and update_profile: the user under "user".
 */
public class UserInfo {

    @SerializedName("user")
    User user;

    public User getUser() {
        return user;
    }
}
