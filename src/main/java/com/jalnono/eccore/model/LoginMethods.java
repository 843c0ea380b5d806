package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The ways a user may log in (for example "password", "otp").
 */
public class LoginMethods {

    @SerializedName("methods")
    ArrayList<String> methods;

    public ArrayList<String> getMethods() {
        return methods;
    }
}
