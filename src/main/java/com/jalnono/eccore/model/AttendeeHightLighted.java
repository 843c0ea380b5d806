package com.jalnono.eccore.model;

import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An attendee the matchmaking recommends to the user (attendeesHightlightedTable). status tells
 * whether the user already reviewed (starred or skipped) the recommendation.
 */
public class AttendeeHightLighted {

    @SerializedName("id")
    String id;
    @SerializedName("uid")
    String uid;
    @SerializedName("first_name")
    String first_name;
    @SerializedName("last_name")
    String last_name;
    @SerializedName("company")
    String company;
    @SerializedName("role")
    String role;
    @SerializedName("photo")
    String photo;
    @SerializedName("order")
    String order;
    @SerializedName("status")
    String status;
    @SerializedName("event_id")
    String eventId;

    /**
     * The highlighted attendees response; they come under "data".
     */
    public static class ListAttendeesHightlightedDTO implements IListDTO {

        @SerializedName("data")
        ArrayList<AttendeeHightLighted> attendees;

        public ArrayList<AttendeeHightLighted> getAttendees() {
            return attendees;
        }

        @Override
        public HashMap getHashOfObjects(Class entityClass) {
            return null;
        }

        @Override
        public ArrayList getListOfObjects(Class entityClass) {
            return getAttendees();
        }
    }
}
