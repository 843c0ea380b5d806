package com.jalnono.eccore.model;

import java.util.ArrayList;

/**
 * A post of the event feed (appfeeds/<eventId>/<key>). likes holds the ids of the users who liked
 * it; commentReference is the post's key, set after reading. Only posts whose isHidden is false
 * are shown. message, userId and userName are the post and its author; image is the download URL
 * of its photo, if it has one.
 */
public class FeedMessage {

    private Long timeStamp;
    private Boolean isHidden;
    private ArrayList<String> likes;
    private String commentReference;
    private String message;
    private String userId;
    private String userName;
    private String image;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
