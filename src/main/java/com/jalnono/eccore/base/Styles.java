/*
 * Process-wide theme color store keyed by event id. setcolors or setcolorsIfNeeded fill static
 * maps from event configs, and the getters turn stored hex strings into color ints with fixed
 * fallbacks. The drawable helpers apply those colors as SRC_IN color filters to the drawable
 * passed in and return it.
 */
package com.jalnono.eccore.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.jalnono.eccore.customviews.TextDrawable;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.EventStyle;

import java.util.ArrayList;
import java.util.HashMap;

public class Styles {

    private String eventId;

    /**
     * Eager singleton; the color maps are static, so every instance sees the same data.
     */
    private static Styles ourInstance = new Styles();

    public Styles() {
    }

    public static Styles getInstance() {
        return ourInstance;
    }

    /**
     * Each map is keyed by event id and holds color strings as the config gave them, parsed later
     * with Color.parseColor.
     */
    public static HashMap<String, String> primary_color = new HashMap<>();
    public static HashMap<String, String> secondary_color = new HashMap<>();
    public static HashMap<String, String> background_color = new HashMap<>();
    public static HashMap<String, String> bar_tint_color = new HashMap<>();
    public static HashMap<String, String> bar_color = new HashMap<>();

    /**
     * Method to set color theme in all event classes
     */
    public void setcolors(ArrayList<EventConfig> configs) {
        // Writes every config with no check; an event id appearing twice keeps the colors of the
        // last config.
        for (EventConfig config : configs) {
            EventStyle style = config.getStyle();
            primary_color.put(config.getEventId(), style.getMainColor());
            secondary_color.put(config.getEventId(), style.getSecondaryColor());
            background_color.put(config.getEventId(), style.getBackgroundColor());
            bar_tint_color.put(config.getEventId(), style.getBarTintColor());
            bar_color.put(config.getEventId(), style.getBarColor());

        }
    }

    /**
     * Method to set colors in theme as needed
     */
    public void setcolorsIfNeeded(ArrayList<EventConfig> configs) {
        // Writes every given config unconditionally, like setcolors, overwriting existing entries
        // for the same event id.
        for (EventConfig config : configs) {
            EventStyle style = config.getStyle();
            primary_color.put(config.getEventId(), style.getMainColor());
            secondary_color.put(config.getEventId(), style.getSecondaryColor());
            background_color.put(config.getEventId(), style.getBackgroundColor());
            bar_tint_color.put(config.getEventId(), style.getBarTintColor());
            bar_color.put(config.getEventId(), style.getBarColor());
        }
    }


    /**
     * Method to return drawable with primary color
     */
    public Drawable getDrawableColorEvent(Drawable lock, String eventID) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors; the drawable passed
        // in is changed and returned.
        lock.setColorFilter(new
                PorterDuffColorFilter(getPrimaryColor(eventID), PorterDuff.Mode.SRC_IN));
        return lock;
    }

    /**
     * Method to return drawable with primary color and the given alpha
     */
    public Drawable getDrawableColorEventWithAlpha(Drawable lock, String eventID, int alpha) {
        lock.setColorFilter(new
                PorterDuffColorFilter(getPrimaryColor(eventID), PorterDuff.Mode.SRC_IN));
        // Alpha uses the 0 to 255 range of Drawable.setAlpha.
        lock.setAlpha(alpha);
        return lock;
    }

    /**
     * Method to return shape drawable with primary color stroke
     */
    public GradientDrawable getShapeColorEvent(String eventID) {
        GradientDrawable s = new GradientDrawable();
        s.setShape(GradientDrawable.RECTANGLE);
        // One-pixel rectangle outline with no fill.
        s.setStroke(1, getPrimaryColor(eventID));
        return s;
    }

    /**
     * Method to return shape drawable filled with the given color
     */
    public GradientDrawable getShapeColor(String color) {
        GradientDrawable s = new GradientDrawable();
        s.setShape(GradientDrawable.RECTANGLE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        s.setColor(Color.parseColor(color));
        return s;
    }

    /** Returns drawable tinted with a color resource*/
    public Drawable getDrawableSetColorInt(Drawable drawable, int color ,Context context) {
        // color is a resource id, resolved through the context.
        int colorInt = ContextCompat.getColor(context,color);

        drawable.setColorFilter(new
                PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    /** Add color filter to an image */
    public Drawable getDrawableSetColor(Drawable drawable, String colorString) {
        // A null color string leaves the drawable untouched.
        if (colorString != null){
            int color = Color.parseColor(colorString);
            drawable.setColorFilter(new
                    PorterDuffColorFilter(color , PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }

    /** Return primary color */
    public int getPrimaryColor(String eventID) {
        int color = Color.parseColor("#0a8fd5");
        if (primary_color !=  null && primary_color.size() >= 0) {
            // A null or empty event id is looked up under the key "-1".
            String value = "-1";
            if (eventID != null) {
                if (!eventID.equals("")) {
                    value = eventID;
                }
            }

            String colorString = primary_color.get(value);
            // A missing entry keeps the fallback color literal.
            if (colorString != null) {
                color = Color.parseColor(colorString);
            }
        }

        return color;

    }

    /** Return primary color */
    public int getPrimaryColor(String eventID, Context context) {
        int color = Color.parseColor("#0a8fd5");
        // Reads the config from the database on each call instead of the static maps.
        EventConfig config = ORMConfig.getInstance(context).getConfigFromEvent(eventID);
        if (config != null && config.getStyle() != null){
            if (config.getStyle().getMainColor() != null){
                color = Color.parseColor(config.getStyle().getMainColor());
            }
        }
        return color;
    }

    /** Return primary color */
    public String getPrimaryColorAsString(String eventID) {
        String primary = "#0a8fd5";
        if (primary_color !=  null && primary_color.size() >= 0) {

            String value = "-1";
            if (eventID != null) {
                if (!eventID.equals("")) {
                    value = eventID;
                }
            }

            String colorString = primary_color.get(value);
            return colorString;
        }
        return primary;
    }

    /** Return primary color with the follow alpha character */
    public int getPrimaryColorWithAlpha(String eventID, String alpha,Context context) {
        int color = Color.parseColor("#0a8fd5");
        EventConfig config = ORMConfig.getInstance(context).getConfigFromEvent(eventID);
        if (config != null && config.getStyle() != null){
            if (config.getStyle().getMainColor() != null){
                String colorString = config.getStyle().getMainColor();
                // The alpha hex digits are inserted after '#': "#1a2b3c" with alpha "80" becomes
                // "#801a2b3c", parsed as ARGB.
                colorString = colorString.replace("#","#" + alpha);
                color = Color.parseColor(colorString);
            }
        }
        return color;
    }

    /** Return secondary color */
    public int getSecondaryColor(String eventID) {
        int color = Color.parseColor("#ffffff");
        // eventID must not be null; empty and "-1" give white, and when the map is non-empty the
        // id needs an entry, since its value is trimmed.
        if (secondary_color !=  null && !eventID.equals("") && !eventID.equals("-1") && secondary_color.size() > 0) {
            String colorString = secondary_color.get(eventID);
            color = Color.parseColor(colorString.trim());
        }

        return color;

    }

    /** Return background color event */
    public int getBackgroundColor(String eventID) {
        // Returns white for every event id.
        int color = Color.parseColor("#ffffff");

        return color;

    }

    /** Set a newDrawable using secondary color */
    public Drawable getDrawableColorSecondary(Drawable lock, String eventID) {
        // Tints with the event's secondary color, with the same rules on eventID.
        lock.setColorFilter(new
                PorterDuffColorFilter(getSecondaryColor(eventID), PorterDuff.Mode.SRC_IN));
        return lock;
    }

    public int getTextColor(){
        // Fixed gray, also used to derive the search-view hint color.
        return Color.parseColor("#808080");
    }

    /** Return background color event */
    public int getBarGroundColor(String eventID) {
        int color = Color.parseColor("#ffffff");
        // Same rules as getSecondaryColor but reads the background map.
        if (background_color !=  null && !eventID.equals("") && !eventID.equals("-1") && background_color.size() > 0) {
            String colorString = background_color.get(eventID);
            color = Color.parseColor(colorString.trim());
        }

        return color;

    }

    /** Return bar tint color event */
    public int getBarTintColor(String eventID) {
        int color = Color.parseColor("#ffffff");
        // Null-safe: a null, empty or unknown id gives white.
        if (eventID != null){
            if (bar_tint_color !=  null && !eventID.equals("") && bar_tint_color.size() > 0) {
                if (bar_tint_color.get(eventID) != null){
                    String colorString = bar_tint_color.get(eventID);
                    color = Color.parseColor(colorString.trim());
                }
            }
        }

        return color;

    }



    public Drawable getDrawableBarColorEvent(Drawable lock, String eventID) {
        // Tints with getBarColor, so an empty or null id uses the "-1" entry.
        lock.setColorFilter(new
                PorterDuffColorFilter(getBarColor(eventID), PorterDuff.Mode.SRC_IN));
        return lock;
    }

    /** Method to create drawable with color program */
    public Drawable getDrawableBarTintColorEvent(Drawable lock, String eventID,Context context) {
        // eventID must not be null; an empty id goes to getBarGroundColor, which returns white for
        // "".
        if (!eventID.equals("")){
            lock.setColorFilter(new
                    PorterDuffColorFilter(getBarTintColor(eventID), PorterDuff.Mode.SRC_IN));
        } else{
            lock.setColorFilter(new
                    PorterDuffColorFilter(getBarGroundColor(eventID), PorterDuff.Mode.SRC_IN));
        }

        return lock;
    }

    /** Method that returns bar color*/
    public int getBarColor(String eventID){
        int color = Color.parseColor("#0a8fd5");
        if (bar_color !=  null && bar_color.size() >= 0) {

            // Same lookup as getPrimaryColor, with null or empty ids mapped to "-1" and values
            // trimmed before parsing.
            String value = "-1";
            if (eventID != null) {
                if (!eventID.equals("")) {
                    value = eventID;
                }
            }

            String colorString = bar_color.get(value);
            if (colorString != null) {
                color = Color.parseColor(colorString.trim());
            }
        }

        return color;
    }

    /** Method to generate default gradient avatar from Text, using the given color */
    public Drawable generateAvatar(String text, int mWidth, int mHeight, int color){
        // The text is upper-cased and drawn on a round shape filled with the given color.
        return TextDrawable.builder()
                .beginConfig()
                .width(mWidth)
                .height(mHeight)
                .endConfig()
                .buildRound(text.toUpperCase(), color);
    }

    /** Method to generate default gradient avatar from Text */
    public Drawable generateAvatar(String text, int mWidth, int mHeight, String eventid){
        // Same as the color overload, with the fill taken from getPrimaryColor for the event.
        return TextDrawable.builder()
                .beginConfig()
                .width(mWidth)
                .height(mHeight)
                .endConfig()
                .buildRound(text.toUpperCase(), getPrimaryColor(eventid));
    }
}
