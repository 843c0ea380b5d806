/*
 * Carries the menu-screen settings, filled by Gson from the JSON keys named on each field or
 * passed to the constructor in the fields' declared order.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The look of the menu screen: header image, colors and background image.
 */
public class Config {

    @SerializedName("header_image")
    String headerImage;
    @SerializedName("title")
    String title;
    /**
     * Gson reads and writes this field under the key background_color, not under the field name,
     * so the field can be renamed without changing the JSON format.
     */
    @SerializedName("background_color")
    String backgorundColor;
    @SerializedName("tint_color")
    String tintColor;
    @SerializedName("background_image")
    String backgroundImage;

    public Config(String headerImage, String title, String backgorundColor, String tintColor, String backgroundImage) {
        this.headerImage = headerImage;
        this.title = title;
        this.backgorundColor = backgorundColor;
        this.tintColor = tintColor;
        this.backgroundImage = backgroundImage;
    }

    public String getBackgorundColor() {
        return backgorundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getTintColor() {
        return tintColor;
    }
}
