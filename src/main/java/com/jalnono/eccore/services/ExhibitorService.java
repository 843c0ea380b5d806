package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.ExhibitorVisited;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds Volley requests for exhibitor lists and visits. Every response is stored through
 * ORMExhibitor before the listener is told.
 */
public class ExhibitorService extends BaseService {


    /**
     * Volley - get Exhibitor list request
     * Can be used with Volley to get list of exhibitor
     *
     * @param context:          application context required for all volley request
     * @param listener:         listener to get the returned data from request and also to get errors
     * @param event_id:         event ID of the event to load exhibitors
     * @return CustomStringRequestContext:   request to be used to get list of exhibitor
     */
    public static CustomStringRequestContext getShortRequest(final Context context, final VolleyResponseListener listener, final String event_id) {
        Map<String, String> params = new HashMap<String, String>();
        String url = String.format("https://api.conference.example/api/v2/events/%s/exhibitors", event_id);
        // This request does not override getHeaders, unlike the other requests here, so it adds no
        // user headers from Utils.getHeaders.
        CustomStringRequestContext stringRequest = new CustomStringRequestContext(context,
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            // The body is a wrapper object, not a bare array. The list is taken
                            // from getExhibitors.
                            Exhibitor.ListExhibitor exhibitors = gson.fromJson(String.valueOf(response), Exhibitor.ListExhibitor.class);
                            ORMExhibitor.getInstance(context).insertExhibitorList(exhibitors.getExhibitors(),true, event_id);
                            // The success call has no null check, so a null listener makes this
                            // throw. The catch below then skips reporting because listener is
                            // null.
                            listener.onResponse(exhibitors, 43);
                        } catch (Exception ex) {
                            if (listener != null) {
                                listener.onError(ex.toString());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onError(error.toString());
                        }
                    }
                }
        ) {
        };
        stringRequest.setParams(params);
        return stringRequest;
    }

    /**
     * Stores the visited exhibitors answered by the visited list and the visit post, and hands
     * them on with code 43.
     */
    private static Response.Listener<String> visitedListListener(final Context context, final VolleyResponseListener listener, final String event_id) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ExhibitorVisited>>() {
                    }.getType();
                    // A JSON array of visit records is expected. Anything else ends up in
                    // the catch below.
                    ArrayList<ExhibitorVisited> visitedExhibitors = gson.fromJson(response.toString(), listType);
                    ORMExhibitor.getInstance(context).insertExhibitorVisitedList(visitedExhibitors, event_id);
                    listener.onResponse(visitedExhibitors, 43);
                } catch (Exception ex) {
                    if (listener != null) {
                        listener.onError(ex.toString());
                    }
                }
            }
        };
    }

    /**
     * Volley - get Exhibitors visited request
     * Can be used with Volley to get list of exhibitors visited by the current user's attendee
     *
     * @param context:          application context required for all volley request
     * @param listener:         listener to get the returned data from request and also to get errors
     * @param event_id:         event ID of the event to load list of exhibitors
     * @return CustomStringRequestContext:   request to be used to get list of visited exhibitors, or null if no attendee is found
     */

    public static CustomStringRequestContext getVisitedRequest(final Context context, final VolleyResponseListener listener, final String event_id) {
        Map<String, String> params = new HashMap<String, String>();
        // The attendee is looked up from the stored user's id. The null result below follows when
        // there is no attendee record for that user.
        final Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(ORMUser.getInstance(context).getUserId(context));
        if (attendee == null) return null;
        String url = String.format("https://api.conference.example/api/v2/events/%s/attendees/%s/exhibitors_visited", event_id, attendee.getId());
        CustomStringRequestContext stringRequest = new CustomStringRequestContext(context,
                Request.Method.GET,
                url,
                visitedListListener(context, listener, event_id),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onError(error.toString());
                        }
                    }
                }
        ) {
        };
        stringRequest.setParams(params);
        return stringRequest;
    }

    /**
     * Volley - post Exhibitor visit request
     * Can be used with Volley to post a visit record to the backend API
     *
     * @param context:          application context required for all volley request
     * @param listener:         listener to get the returned data from request and also to get errors
     * @param event_id:         event ID of the event to load exhibitors
     * @param exhibitor_id:     exhibitor ID of the exhibitor visited
     * @return CustomStringRequestContext:   request to be used to post the visit, or null if no attendee or user ID is found
     */
    public static CustomStringRequestContext setVisitedPostRequest(final Context context, final VolleyResponseListener listener, final String event_id, final String exhibitor_id) {
        DatabaseHandler db = new DatabaseHandler(context);
        Map<String, String> params = new HashMap<String, String>();
        // getUser must return non-null because getId is called on it before the null checks.
        final User user = db.getUser();
        final Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(user.getId());
        // Returns null when there is no attendee or no user id, so callers must check before
        // queueing.
        if (attendee == null || user.getId() == null) return null;
        String url = String.format("https://api.conference.example/api/v2/events/%s/attendees/%s/visit_exhibitor/%s", event_id, attendee.getId(), exhibitor_id);
        // Sends "1" only when the givedetailswhenscan preference is true. A preference that is
        // missing counts as false, so "0" is sent.
        params.put("allowed_information_sharing", Preferences.getBoolean("givedetailswhenscan",false,context) ?"1":"0");
        CustomStringRequestContext stringRequest = new CustomStringRequestContext(context,
                Request.Method.POST,
                url,
                visitedListListener(context, listener, event_id),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onError(error.toString());
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
            @Override
            protected Map<String, String> getParams() {
                return Utils.getHeaders(user, context);
            }
        };
        stringRequest.setParams(params);
        return stringRequest;
    }
}
