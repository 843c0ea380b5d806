/*
 * Requests an event's leaderboard, either the whole list or the part around one attendee, stores
 * the rows through ORMLeaderBoard under the event id and forwards the same list to the listener
 * with its own service code. Both calls follow one pattern: LeaderboardRequest builds the Volley
 * request, the success callback stores the rows and then answers, and ORMLeaderBoard supplies the
 * error listener.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMLeaderBoard;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.request.LeaderboardRequest;

import java.util.ArrayList;

/**
 * The game classification of an event.
 */
public class ECLeaderboardService {

    /**
     * The general classification; stored and answered with SERVICE_LEADERBOARD.
     */
    public static void handleRequestClassificationList(final Context context, final String eventId, final VolleyResponseListener listener) {
        VolleyConnector.getInstance(context).addToRequestQueue(LeaderboardRequest.getClassificationList(
                new Response.Listener<ArrayList<LeaderboardAttendee>>() {
                    @Override
                    public void onResponse(ArrayList<LeaderboardAttendee> response) {
                        // The boolean is the only difference from the store call in
                        // handleRequestMyClassificationList, which passes false for the same
                        // eventId.
                        ORMLeaderBoard.getInstance(context).insertClassificationList(response, eventId, true);
                        // The listener must be non-null, because it is called directly.
                        listener.onResponse(response, StaticResources.SERVICE_LEADERBOARD);
                    }
                }, ORMLeaderBoard.getInstance(context).createErrorListener(listener), context, eventId));
    }

    /**
     * The classification around the attendee's own position (limit rows); stored and answered
     * with SERVICE_MY_LEADERBOARD.
     */
    public static void handleRequestMyClassificationList(final Context context, final String eventId, String attendeeId, int limit,
                                                         final VolleyResponseListener listener) {
        // attendeeId and limit only shape the request; the store call receives just eventId and
        // the list.
        VolleyConnector.getInstance(context).addToRequestQueue(LeaderboardRequest.getMyClassificationList(
                new Response.Listener<ArrayList<LeaderboardAttendee>>() {
                    @Override
                    public void onResponse(ArrayList<LeaderboardAttendee> response) {
                        ORMLeaderBoard.getInstance(context).insertClassificationList(response, eventId, false);
                        listener.onResponse(response, StaticResources.SERVICE_MY_LEADERBOARD);
                    }
                }, ORMLeaderBoard.getInstance(context).createErrorListener(listener), context, eventId, attendeeId, limit));
    }
}
