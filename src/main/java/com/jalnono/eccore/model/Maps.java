package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A floor map of an event (mapsTable): its id and the URL of its image.
 */
public class Maps {

    @SerializedName("id")
    String id;
    @SerializedName("image")
    String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
