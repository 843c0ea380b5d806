/*
 * Groups the five colors of an event's style, filled by Gson from the keys named on each field or
 * set by the constructor. Each getter returns the stored string unchanged, with no parsing and no
 * default.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The colors of an event, each a "#RRGGBB" string.
 */
public class EventStyle {

    @SerializedName("main_color")
    String mainColor;
    @SerializedName("secondary_color")
    String secondaryColor;
    @SerializedName("background_color")
    String backgroundColor;
    @SerializedName("bar_tint_color")
    String barTintColor;
    @SerializedName("bar_color")
    String barColor;

    /**
     * The argument order matches the declared field order: main, secondary, background, bar tint,
     * bar.
     */
    public EventStyle(String mainColor, String secondaryColor, String backgroundColor, String barTintColor, String barColor) {
        this.mainColor = mainColor;
        this.secondaryColor = secondaryColor;
        this.backgroundColor = backgroundColor;
        this.barTintColor = barTintColor;
        this.barColor = barColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBarColor() {
        return barColor;
    }

    public String getBarTintColor() {
        return barTintColor;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }
}
