package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * Identifies this app build to the platform (package, app id, version, platform, app type).
 */
public class AppToken {

    @SerializedName("package")
    String packageName;
    @SerializedName("app_id")
    String appId;
    @SerializedName("app_version")
    String appVersion;
    @SerializedName("platform")
    String platform;
    @SerializedName("type")
    String type;

    public AppToken(String packageName, String appId, String appVersion, String platform, String type) {
        this.packageName = packageName;
        this.appId = appId;
        this.appVersion = appVersion;
        this.platform = platform;
        this.type = type;
    }
}
