/*
 * Serializable holder of one chat participant, with no logic; any field may be null. It can be
 * built empty and filled through the setters, or built in one step with the eight-argument
 * constructor.
 */
package com.jalnono.eccore.DTO;

import java.io.Serializable;

/**
 * One side of a chat as stored with each message: the attendee's names, user id (id), Firebase
 * uid, photo, profile link, role and company. The organizer side has id "organizer".
 */
public class ChatUserDTO implements Serializable {

    private String firstName;
    private String id;
    private String lastName;
    private String photoUrl;
    private String uid;
    private String profileUrl;
    private String role;
    private String company;

    public ChatUserDTO() {
    }

    /**
     * All eight parameters are Strings, so the compiler cannot catch a swap. Callers must follow
     * this order: id comes between firstName and lastName, and uid comes after photoUrl.
     */
    public ChatUserDTO(String firstName, String id, String lastName, String photoUrl, String uid, String profileUrl, String role, String company) {
        this.firstName = firstName;
        this.id = id;
        this.lastName = lastName;
        this.photoUrl = photoUrl;
        this.uid = uid;
        this.profileUrl = profileUrl;
        this.role = role;
        this.company = company;
    }

    public String getCompany() {
        return company;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getRole() {
        return role;
    }

    /**
     * Utils.isWellFormedMessage rejects a message whose sender or receiver has a null uid, so this
     * must be set before a message is sent.
     */
    public String getUid() {
        return uid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
