/*
 * Builds a conditional GET for the user's confirmed meetings in one event. When ORMCache says the
 * event's meetings need refreshing, the request parses the JSON array into Meeting objects, writes
 * them through ORMSchedule along with the event's day map from DatabaseHandler, and answers the
 * listener. Otherwise no request is built.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Meeting;
import com.jalnono.eccore.model.User;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Map;

/**
 * The user's confirmed one-to-one meetings, kept in the agenda beside the sessions.
 */
public class MeetingsService extends BaseService {

    /**
     * GET events/{id}/onetoone/confirmed_meetings (a JSON array of meetings); ORMSchedule stores
     * them as agenda rows and the answer is given with SERVICE_MEETINGS. Returns null while the
     * stored meetings are recent (ORMCache "C_ONE").
     */
    public static CustomJsonArrayRequestContext getCachedRequest(final Context context, final VolleyResponseListener listener,
                                                                 final String eventId, final User user) {
        // A null return means the stored meetings are still recent and nothing needs to be queued.
        if (!ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_ONETOONE, eventId)) return null;
        String url = String.format("https://client.example/api/v2/events/%s/onetoone/confirmed_meetings", eventId);
        return new CustomJsonArrayRequestContext(context, Request.Method.GET, url, null, listener,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // The JSONArray is turned back into text so that Gson can map each
                            // element to a Meeting.
                            ArrayList<Meeting> meetings = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<Meeting>>() {
                            }.getType());
                            // The day map is read when the response arrives, so ORMSchedule
                            // receives the days stored for the event at that moment.
                            ORMSchedule.getInstance(context).insertMeetingList(meetings, eventId,
                                    new DatabaseHandler(context).getHashDaysbyEventId(eventId));
                            if (listener != null) listener.onResponse(meetings, StaticResources.SERVICE_MEETINGS);
                        } catch (Exception ex) {
                            // Parse and database errors reach the listener as text instead of
                            // escaping the Volley callback.
                            if (listener != null) listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) listener.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers come from the user passed in by the caller, not from ORMUser.
                return Utils.getHeaders(user, context);
            }
        };
    }
}
