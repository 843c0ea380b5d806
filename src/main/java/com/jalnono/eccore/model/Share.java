package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The public link to share a resource (speaker, sponsor, session...).
 */
public class Share {

    @SerializedName("shareid")
    String id;
    @SerializedName("resource_id")
    String resourceId;
    @SerializedName("resource_type")
    String resourceType;
    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }
}
