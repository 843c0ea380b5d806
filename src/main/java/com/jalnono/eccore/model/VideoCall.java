package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The video call room of a meeting: the session to join and the token to join it with. It travels
 * to the meeting screen as an intent extra.
 */
public class VideoCall implements Serializable {

    @SerializedName("session_id")
    String sessionId;
    @SerializedName("token")
    String token;
}
