package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A one-to-one meeting of the attendee: its id ("MT..."), the day timestamp, start and end times,
 * the table, and the other members.
 */
public class Meeting {

    @SerializedName("id")
    String id;
    @SerializedName("timestamp")
    String timeStamp;
    @SerializedName("time_start")
    String timeStart;
    @SerializedName("time_end")
    String timeEnd;
    @SerializedName("table_id")
    String tableId;
    @SerializedName("members")
    List<MeetingMember> members;

    public String getId() {
        return id;
    }

    public List<MeetingMember> getMembers() {
        return members;
    }

    public String getTableId() {
        return tableId;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTimeStart() {
        return timeStart;
    }
}
