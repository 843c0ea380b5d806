package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An additional tab of the app (tabsTable): its name, header and content.
 */
public class Tabs implements Serializable {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("header")
    String header;
    @SerializedName("content")
    String content;

    public String getContent() {
        return content;
    }

    public String getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }
}
