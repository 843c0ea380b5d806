package com.jalnono.eccore.model;

/**
 * A participant online in a meet (meets/<meetId>/usersOnline). timestamp is ServerValue.TIMESTAMP
 * when written and the epoch milliseconds when read back.
 */
public class MeetUser {

    private String name;
    private String userUuid;
    private Object timestamp;

    public MeetUser() {
    }

    public MeetUser(String name, String userUuid) {
        this.name = name;
        this.userUuid = userUuid;
    }

    public String getName() {
        return name;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
