/*
 * Pairs a sponsor id with the user's id under the keys Gson uses. Only the sponsor id can be read
 * back through a getter.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A sponsor liked by the user.
 */
public class LikeSponsor {

    @SerializedName("sponsor_id")
    String sponsorId;
    @SerializedName("user_id")
    String userId;

    public LikeSponsor(String sponsorId, String userId) {
        this.sponsorId = sponsorId;
        this.userId = userId;
    }

    public String getSponsorId() {
        return sponsorId;
    }
}
