/*
 * Builds Volley GET requests that fetch attendee classification lists for an event, returned to
 * the caller without being sent. Each static factory puts the ids into the URL path, fills a
 * query-parameter map and captures the generic list type with a Gson TypeToken so the response can
 * be parsed into attendee objects. getClassificationList pages through the whole ranking, using an
 * offset stored in Preferences. getMyClassificationList targets one attendee's classification with
 * a caller-chosen limit. The instance getRequest method returns null.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.utilities.Preferences;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaderboardRequest implements IRequest {

    public static GsonGETRequest<ArrayList<LeaderboardAttendee>> getClassificationList(Response.Listener<ArrayList<LeaderboardAttendee>> listener,
                                                                                       IErrorListener ierrorListener,
                                                                                       Context context, String eventid) {

        String URL = String.format(
                "https://client.example/api/v2/events/%s/attendees/classification",
                eventid);

        // The page offset is read from preferences under "leaderclassification" and defaults to 0
        // when unset. It is only read here, never advanced, so moving to the next page depends on
        // whatever writes that key.
        int offset = Preferences.getInt("leaderclassification", 0, context);

        HashMap<String, String> params = new HashMap<>();
        params.put("order_by_points", "ASC");
        // The page size is fixed at 20, and numbers are sent as strings. With a stored offset of
        // 40, the query carries limit "20" and offset "40".
        params.put("limit", "" + 20);
        params.put("offset", "" + offset);

        // The anonymous TypeToken subclass keeps List<LeaderboardAttendee> at runtime, which
        // erasure would otherwise lose. Gson builds an ArrayList for a List target, which matches
        // the listener's type.
        Type type = new TypeToken<List<LeaderboardAttendee>>() {
        }.getType();

        GsonGETRequest<ArrayList<LeaderboardAttendee>> request = new GsonGETRequest<>(
                URL, null, params, listener, ierrorListener, context, type);

        return request;


    }

    public static GsonGETRequest<ArrayList<LeaderboardAttendee>> getMyClassificationList(Response.Listener<ArrayList<LeaderboardAttendee>> listener,
                                                                                         IErrorListener ierrorListener,
                                                                                         Context context,
                                                                                         String eventid, String attendeeId,
                                                                                         int limit) {

        String URL = String.format(
                "https://client.example/api/v2/events/%s/attendees/%s/classification",
                eventid, attendeeId);


        // The attendee id goes both into the path and into the "attendeeId" query parameter. No
        // offset is sent, so this always asks for the first window of size limit.
        HashMap<String, String> params = new HashMap<>();
        params.put("attendeeId", attendeeId);
        params.put("order_by_points", "ASC");
        params.put("limit", "" + limit);

        Type type = new TypeToken<List<LeaderboardAttendee>>() {
        }.getType();

        GsonGETRequest<ArrayList<LeaderboardAttendee>> request = new GsonGETRequest<>(
                URL, null, params, listener, ierrorListener, context, type);

        return request;


    }


    /**
     * Returns null. Usable requests come only from the static factories.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
