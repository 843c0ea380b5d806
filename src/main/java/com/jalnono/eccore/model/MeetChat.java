package com.jalnono.eccore.model;

/**
 * A chat message inside a meet (meets/<meetId>/chat); timestamp is the epoch milliseconds.
 */
public class MeetChat {

    private Object timestamp;

    public MeetChat() {
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }
}
