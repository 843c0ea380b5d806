/*
 * Builds, but does not queue, the request that refreshes an event's agenda frame, so the caller
 * chooses when to send it and must handle a null return. On success the body is parsed once into a
 * JsonObject. Its three arrays are then split out and written to three separate stores before the
 * listener is told. Any failure in parsing or storing is reported as text through onError. The
 * listener may be null, in which case results are only stored.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.database.ORMStream;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.Room;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;
import java.util.Map;

/**
 * The frame of an event's agenda: its days, rooms and streams.
 */
public class AgendaDataService extends BaseService {

    /**
     * GET events/{id}/sessions/agenda_data, {"days": [...], "rooms": [...], "streams": [...]};
     * each list replaces the stored one and the answer is given with SERVICE_AGENDA_DATA. Returns
     * null while the stored agenda is recent (ORMCache "C_DAYS").
     */
    public static CustomStringRequestContext getCachedRequest(final Context context, final VolleyResponseListener listener, final String eventId) {
        // The freshness check is keyed by eventId, and a null return means the caller must not add
        // anything to the queue.
        if (!ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_AGENDA_DATA, eventId)) return null;
        String url = String.format("https://client.example/api/v2/events/%s/sessions/agenda_data", eventId);
        // The user is read when the request is built, and getHeaders below uses this snapshot.
        final User user = ORMUser.getInstance(context).getUser();
        return new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            // One JsonObject is parsed, then each key is converted on its own with
                            // a TypeToken, because each list has a different element type.
                            JsonObject json = gson.fromJson(response, JsonObject.class);
                            ArrayList<Days> days = gson.fromJson(json.get("days"), new TypeToken<ArrayList<Days>>() {
                            }.getType());
                            ArrayList<Room> rooms = gson.fromJson(json.get("rooms"), new TypeToken<ArrayList<Room>>() {
                            }.getType());
                            ArrayList<Stream> streams = gson.fromJson(json.get("streams"), new TypeToken<ArrayList<Stream>>() {
                            }.getType());
                            // The stores are written in order: days, rooms, then streams. If a
                            // later insert throws, the earlier ones stay written and the listener
                            // gets onError.
                            new DatabaseHandler(context).insertDaysList(days, eventId);
                            ORMRooms.getInstance(context).insertRoomsList(rooms, eventId);
                            ORMStream.getInstance(context).insertStreamList(streams, eventId);
                            // The listener receives the whole JsonObject, not the parsed lists.
                            if (listener != null) listener.onResponse(json, StaticResources.SERVICE_AGENDA_DATA);
                        } catch (Exception ex) {
                            // Catches malformed JSON and storage failures alike, and reports only
                            // the exception's text.
                            if (listener != null) listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures are reported as the VolleyError's text, with
                        // no body parsing.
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
