/*
 * Builds a GET request for an event's exhibitor categories, parses the body into one
 * ExhibitorFilter, stores it through ORMExhibitor keyed by event ID, and passes it to the listener
 * with result code 39. The user is read from ORMUser once at build time and reused for both the
 * headers and the user_token parameter. The caller queues the returned request.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ExhibitorFilter;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class ExhibitorFilterService extends BaseService {

    public static CustomStringRequestContext getRequest(final Context context, final VolleyResponseListener listener, final String event_id) {
        String url = String.format("https://api.conference.example/api/v2/events/%s/exhibitors/categories", event_id);
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();
        final User user = ORMUser.getInstance(context).getUser();
        CustomStringRequestContext stringRequest = new CustomStringRequestContext(context,
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        try {
                            // Parsing and storing happen before the listener is told, so the
                            // stored filter is already in place when the caller receives result
                            // 39; a parse failure skips storing entirely.
                            ExhibitorFilter exhibitorFilter = gson.fromJson(String.valueOf(response), ExhibitorFilter.class);
                            ORMExhibitor.getInstance(context).insertExhibitorFilterList(exhibitorFilter,event_id);
                            // A null listener is allowed here: the filter is still stored, just
                            // not reported.
                            if (listener != null) {
                                listener.onResponse(exhibitorFilter, 39);
                            }
                        } catch (JsonSyntaxException ex) {
                            listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(error.toString());
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Gson gson = new Gson();
                // user_token is added only when a user with a non-null ID exists; otherwise the
                // returned map is empty.
                if(user!=null && user.getId()!=null)
                    params.put("user_token", user.getUser_token(context));
                return params;
            }
        };
        stringRequest.setParams(params);
        return stringRequest;
    }
}
