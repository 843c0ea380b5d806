package com.jalnono.eccore.model;

import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The registration settings of an event for the user: whether a registration form is enabled and
 * already completed, and whether matchmaking (optionally the card-swipe style) is on.
 */
public class EventRegistrationConfiguration {

    @SerializedName("event_id")
    String eventId;
    @SerializedName("is_enable")
    boolean isEnable;
    @SerializedName("is_form_completed")
    boolean isFormCompleted;
    @SerializedName("is_matchmaking")
    Boolean isMatchmaking;
    @SerializedName("tinder_style")
    boolean tinderStyle;

    public EventRegistrationConfiguration(String eventId, boolean isEnable, boolean isFormCompleted, Boolean isMatchmaking, boolean tinderStyle) {
        this.eventId = eventId;
        this.isEnable = isEnable;
        this.isFormCompleted = isFormCompleted;
        this.isMatchmaking = isMatchmaking;
        this.tinderStyle = tinderStyle;
    }

    public Boolean getMatchmaking() {
        return isMatchmaking;
    }

    public boolean getTinderStyle() {
        return tinderStyle;
    }

    /**
     * The form is shown when it is enabled and the user has not completed it yet.
     */
    public boolean hasToShowRegistrationForm() {
        return isEnable && !isFormCompleted;
    }

    /**
     * The configuration response; one entry per event under "data".
     */
    public static class ListEvenRegistrationCongiftDTO implements IListDTO {

        @SerializedName("data")
        ArrayList<EventRegistrationConfiguration> configurations;

        public ArrayList<EventRegistrationConfiguration> getConfigurations() {
            return configurations;
        }

        @Override
        public HashMap getHashOfObjects(Class entityClass) {
            return null;
        }

        @Override
        public ArrayList getListOfObjects(Class entityClass) {
            return getConfigurations();
        }
    }
}
