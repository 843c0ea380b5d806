package com.jalnono.eccore.model;

/**
 * Why the app must be updated, and where to get the new version.
 */
public class VersionRequiredInfo {

    String message;
    String link;

    public VersionRequiredInfo(String message, String link) {
        this.message = message;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }
}
