package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Firebase uid of a user (users/{id}/firebase_uid).
 */
public class UidClass {

    @SerializedName("uid")
    String uid;
}
