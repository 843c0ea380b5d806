package com.jalnono.eccore.model;

import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An attendee the user starred in the matchmaking (attendeesStarredTable).
 */
public class AttendeeStarred {

    @SerializedName("id")
    String id;

    /**
     * The starred attendees response; they come under "data".
     */
    public static class ListAttendeesStarredDTO implements IListDTO {

        @SerializedName("data")
        ArrayList<AttendeeStarred> attendees;

        public ArrayList<AttendeeStarred> getAttendees() {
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
