package com.jalnono.eccore.model;

/**
 * The platform and app version an analytics record comes from. It is written to Firebase with the
 * record, through its getters.
 */
public class UserAgent {

    private String platform;
    private String version;

    public UserAgent(String platform, String version) {
        this.platform = platform;
        this.version = version;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }
}
