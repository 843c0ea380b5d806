/*
 * Serializable model of an agenda stream, filled by Gson or the constructor. Getters expose only
 * the id, name and color.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A stream (track) of the agenda with its name and color (streamTable).
 */
public class Stream implements Serializable {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("color")
    String color;
    @SerializedName("languaje")
    String languaje;
    /**
     * order stays a String here, unlike SponsorCategory's int; a missing key gives null.
     */
    @SerializedName("order")
    String order;
    @SerializedName("translation_of")
    String translationOf;

    public Stream(String id, String name, String color, String languaje, String order, String translationOf) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.languaje = languaje;
        this.order = order;
        this.translationOf = translationOf;
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
