package com.jalnono.eccore.model;

/**
 * A comment on a feed post (appfeeds/<eventId>/<post>/comments).
 */
public class FeedComments {

    private String message;

    public FeedComments() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
