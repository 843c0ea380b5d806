/*
 * Builds a GET request that fetches one attendee's public registration answers for an event,
 * stores the parsed list through ORMRegistration keyed by the attendee ID, and hands the list to
 * the caller's listener with result code 23. The user is read from ORMUser once, when the request
 * is built, and reused for the headers, so a later change of user does not alter a request that
 * already exists. Callers queue the returned request themselves; an empty attendee ID yields null
 * instead of a request.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendeesService extends BaseService {

    /**
     * attendee_id must be non-null because equals is called on it directly; an empty string skips
     * building and returns null, so callers must check for null before queueing. event_id and
     * attendee_id fill the two path slots in that order.
     */
    public static CustomStringRequestContext getRegistrationRequest(final Context context, final VolleyResponseListener listener, final String event_id,final String attendee_id ) {
        DatabaseHandler db = new DatabaseHandler(context);
        Map<String, String> params = new HashMap<>();
        String url="";
        final User user = ORMUser.getInstance(context).getUser();
        if(!attendee_id.equals("")) {
            url = String.format("https://api.conference.example/api/v2/events/%s/attendees/%s/public_registration_questionarie", event_id,
                    attendee_id);
            CustomStringRequestContext stringRequest = new CustomStringRequestContext(context,
                    Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A body that is not a JSON array and contains the text "status"
                            // goes to onError with the login error string. Other bodies are parsed
                            // as a registration list.
                            if (response.trim().startsWith("[") || !response.contains("status")) {
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<Registration>>() {
                                }.getType();
                                ArrayList<Registration> rcrds = gson.fromJson(response, listType);
                                DatabaseHandler db = new DatabaseHandler(context);
                                ORMRegistration.getInstance(context).insertRegistrationList(rcrds, attendee_id);
                                // After this the listener never receives null: a missing or empty
                                // parse result is replaced by an empty list, so callers can
                                // iterate the result without a null check.
                                if (rcrds == null || rcrds.toString().equals("") || rcrds.isEmpty()) {
                                    rcrds = new ArrayList<Registration>();
                                }
                                listener.onResponse(rcrds, 23);
                            } else {
                                listener.onError(context.getString(R.string.error_on_login));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and HTTP failures reach the same onError as the status-body
                            // case, carrying only the VolleyError's text.
                            listener.onError(error.toString());
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    // Headers come from the user captured at build time, not from a fresh read
                    // when the request is sent.
                    return Utils.getHeaders(user, context);
                }
            };
                stringRequest.setParams(params);
                return stringRequest;
            }
            return null;
        }

}
