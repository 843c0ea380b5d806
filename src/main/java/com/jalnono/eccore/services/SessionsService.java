/*
 * Builds the request that refreshes an event's session list, but only when ORMCache says that
 * event's sessions need refreshing. Otherwise it returns null and nothing is fetched, so callers
 * must handle null. On success the parsed sessions go to ORMSchedule with the current time in
 * seconds before the listener hears of them. Parse, store and listener failures reach onError when
 * a listener is given.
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
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.TimeHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * The sessions of an event.
 */
public class SessionsService extends BaseService {

    /**
     * GET events/{id}/sessions (a JSON array); they replace the stored sessions of the event and
     * are answered with SERVICE_SESSIONS. Returns null while the stored sessions are recent
     * (ORMCache "C_SESSIONS").
     */
    public static CustomStringRequestContext getCachedRequest(final Context context, final VolleyResponseListener listener, final String eventId) {
        // The cache check runs when the request is built, not when it is sent.
        if (!ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_SESSIONS, eventId)) return null;
        String url = String.format("https://client.example/api/v2/events/%s/sessions", eventId);
        // The user is captured now for getHeaders, so the headers use the user stored at build
        // time.
        final User user = ORMUser.getInstance(context).getUser();
        return new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            ArrayList<Session> sessions = new Gson().fromJson(response, new TypeToken<ArrayList<Session>>() {
                            }.getType());
                            // The list is stored before the listener is called, so a listener
                            // reading ORMSchedule sees the new sessions.
                            ORMSchedule.getInstance(context).insertSessionList(sessions, eventId, String.valueOf(TimeHelper.getNowInSeconds()));
                            // A null listener still gets the store updated.
                            if (listener != null) listener.onResponse(sessions, StaticResources.SERVICE_SESSIONS);
                        } catch (Exception ex) {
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
                return Utils.getHeaders(user, context);
            }
        };
    }
}
