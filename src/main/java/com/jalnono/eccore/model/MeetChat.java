package com.jalnono.eccore.model;

/**
 * A chat message inside a meet (meets/<meetId>/chat): its text, the writer's name and Firebase uid;
 * timestamp is the epoch milliseconds.
 */
public class MeetChat {

    private Object timestamp;
    private String message;
    private String userName;
    private String userUid;

    public MeetChat() {
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}
