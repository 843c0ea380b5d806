/*
 * Holds the app-wide configuration read by Gson: a private flag, two colours, and a list of
 * per-event settings. Lookups either index into that list or scan it for a matching event id.
 * isMultieventApp tells whether more than one event is configured.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConfigApp {

    @SerializedName("private_app")
    String mainPrivateApp;
    @SerializedName("color_main")
    String mainPrimaryColor;
    @SerializedName("color_secondary")
    String mainSecondColor;
    @SerializedName("events")
    ArrayList<EventConfig> event = new ArrayList<>();

    /**
     * Starts with an empty event list, so size checks and loops work before any events are set.
     */
    public ConfigApp() {
        this.event = new ArrayList<>();
    }

    public ConfigApp(ArrayList<EventConfig> event, String mainPrimaryColor, String mainSecondColor, String mainPrivateApp) {
        this.event = event;
        this.mainPrimaryColor = mainPrimaryColor;
        this.mainSecondColor = mainSecondColor;
        this.mainPrivateApp = mainPrivateApp;
    }

    public ArrayList<EventConfig> getEvent() {
        return event;
    }

    /**
     * The index must be within the list; the index-based getters here throw
     * IndexOutOfBoundsException otherwise.
     */
    public String getEventId(int index) {
        return event.get(index).getEventId();
    }


    public String getEventIsPrivate(int index) {
        return event.get(index).getIsprivate();
    }
    /**
     * Scans from the start for the first matching event id. The id must be present: with no match,
     * the index runs past the end and get throws IndexOutOfBoundsException.
     */
    public String getEventIsPrivateEventId(String eventId) {
        int i = 0;
        while(!event.get(i).getEventId().equals(eventId)){
            i++;
        }
        return event.get(i).getIsprivate();
    }

    public ArrayList<String> getEventsIds () {
        ArrayList<String> eventsIds = new ArrayList<String>();
        for (EventConfig eventConfig : event) {
            eventsIds.add(eventConfig.getEventId());
        }
        return eventsIds;
    }

    public String getMainPrimaryColor() {
        return mainPrimaryColor;
    }

    public String getMainPrivateApp() {
        return mainPrivateApp;
    }

    public String getMainSecondColor() {
        return mainSecondColor;
    }

    /**
     * Checks every entry and keeps the menu URL of the last one matching eventId, returning an
     * empty string when none match.
     */
    public String getMenuFromEvent(String eventId) {
        String url = "";
        for (int i = 0; i < event.size(); i++)
            if (event.get(i).eventId.equals(eventId)) {
                url = event.get(i).getMenuurl();
            }
        return url;
    }

    public String getMenuURLatEvent(int index) {
        return getEvent().get(index).getMenuurl();
    }

    public boolean isMultieventApp(){
        return event != null && event.size() > 1;
    }

    public void setEvent(ArrayList<EventConfig> event) {
        this.event = event;
    }

    public void setMainPrimaryColor(String mainPrimaryColor) {
        this.mainPrimaryColor = mainPrimaryColor;
    }

    public void setMainPrivateApp(String mainPrivateApp) {
        this.mainPrivateApp = mainPrivateApp;
    }

    public void setMainSecondColor(String mainSecondColor) {
        this.mainSecondColor = mainSecondColor;
    }
}
