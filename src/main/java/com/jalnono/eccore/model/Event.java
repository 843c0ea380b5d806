package com.jalnono.eccore.model;

import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An event of the app, as answered by GET events and kept in eventsTable and Preferences ("e_<id>").
 */
public class Event {

    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("default_languaje")
    String default_languaje;
    @SerializedName("twitter_tag")
    String twitterTag;
    // Written as the column's key (ev_categoriId) when stored; the server sends "category_id".
    @SerializedName(value = "categori_id", alternate = {"category_id"})
    String categoriId;

    public Event() {
    }

    public String getDefault_languaje() {
        return default_languaje;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The hashtag of the event's tweets, for example "#lesconf23".
     */
    public String getTwitterTag() {
        return twitterTag;
    }

    /**
     * The events list response; the events come under "data".
     */
    public static class ListEventDTO implements IListDTO {

        @SerializedName("data")
        ArrayList<Event> events;

        public ArrayList<Event> getEvents() {
            return events;
        }

        @Override
        public HashMap getHashOfObjects(Class entityClass) {
            return null;
        }

        @Override
        public ArrayList getListOfObjects(Class entityClass) {
            return getEvents();
        }
    }
}
