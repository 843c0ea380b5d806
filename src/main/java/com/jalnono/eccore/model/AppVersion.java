package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The lowest app version the platform accepts, with the message and store link shown to users of
 * older versions (appVersionTable).
 */
public class AppVersion {

    @SerializedName("version_required")
    String versionRequired;
    @SerializedName("version_link")
    String versionLink;
    @SerializedName("version_required_message")
    String versionRequiredMessage;

    public AppVersion(String versionRequired, String versionLink, String versionRequiredMessage) {
        this.versionRequired = versionRequired;
        this.versionLink = versionLink;
        this.versionRequiredMessage = versionRequiredMessage;
    }

    public String getVersionLink() {
        return versionLink;
    }

    public String getVersionRequired() {
        return versionRequired;
    }

    public String getVersionRequiredMessage() {
        return versionRequiredMessage;
    }
}
