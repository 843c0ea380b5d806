package com.jalnono.eccore.model;

/**
 * The other side of a chat opened from an attendee's detail.
 */
public class ChatUser {

    String name;
    String photoUrl;
    String userId;
    String uid;

    public ChatUser(String name, String photoUrl, String userId, String uid) {
        this.name = name;
        this.photoUrl = photoUrl;
        this.userId = userId;
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }
}
