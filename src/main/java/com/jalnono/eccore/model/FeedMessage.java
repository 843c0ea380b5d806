package com.jalnono.eccore.model;

import java.util.ArrayList;

/**
 * A post of the event feed (appfeeds/<eventId>/<key>). likes holds the ids of the users who liked
 * it; commentReference is the post's key, set after reading. Only posts whose isHidden is false
 * are shown.
 */
public class FeedMessage {

    private Long timeStamp;
    private Boolean isHidden;
    private ArrayList<String> likes;
    private String commentReference;

    public FeedMessage() {
    }

    public String getCommentReference() {
        return commentReference;
    }

    public ArrayList<String> getLikes() {
        return likes;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public Boolean isisHidden() {
        return isHidden;
    }

    public void setCommentReference(String commentReference) {
        this.commentReference = commentReference;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setLikes(ArrayList<String> likes) {
        this.likes = likes;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
