/*
 * Sends and reads leads over Volley, one request per call, added to the shared VolleyConnector
 * queue. getList parses the JSON array into Lead objects through a list type token. saveLead
 * serialises a LeadDTO with Gson, posts it with the logged user's headers, and answers the
 * server's JSON. Results and error messages go back through the given IRepositoryResponse.
 */
package com.jalnono.myleads.repositories;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.CustomJsonRequestContext;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.model.LeadDTO;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The leads kept on the event platform for the logged user: read with GET and written with POST
 * on events/{eventId}/leads.
 */
public class DefaultLeadRepository implements IRepository<Lead> {

    /**
     * %s takes the event id. GET and POST share this one path.
     */
    private static final String LEADS_URL = "https://portal.example/api/v2/events/%s/leads";

    private final Context context;

    public DefaultLeadRepository(Context context) {
        this.context = context;
    }

    /**
     * value is the event id. Answers the leads with code 0.
     */
    @Override
    public void getList(String value, IRepositoryResponse response) {
        // The answer is a JSON array, which GsonGETRequest parses only with a list type.
        GsonGETRequest<ArrayList<Lead>> request = new GsonGETRequest<>(String.format(LEADS_URL, value), null, null,
                new Response.Listener<ArrayList<Lead>>() {
                    @Override
                    public void onResponse(ArrayList<Lead> leads) {
                        // A null parse result becomes an empty list, so callers never get null.
                        response.onResponse(leads == null ? new ArrayList<Lead>() : leads, 0);
                    }
                }, new IErrorListener() {
                    @Override
                    public void onErrorResponse(ECError error) {
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // String.valueOf turns a missing message into the text "null", not a null.
                        response.onError(String.valueOf(error.getMessage()));
                    }
                }, context, new com.google.gson.reflect.TypeToken<ArrayList<Lead>>() {
                }.getType());
        VolleyConnector.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Sends one lead. The response gets the stored lead's JSON with code 1.
     */
    public void saveLead(LeadDTO lead, IRepositoryResponse response) {
        JSONObject body;
        try {
            // Gson writes the DTO as JSON text, which is then parsed back into the JSONObject that
            // the request needs.
            body = new JSONObject(new Gson().toJson(lead));
        } catch (JSONException e) {
            // A body that cannot be built is reported as an error, and no request is sent.
            response.onError(e.getMessage());
            return;
        }
        // Posts to the URL of the lead's own event, not to a fixed event.
        CustomJsonRequestContext request = new CustomJsonRequestContext(context, Request.Method.POST,
                String.format(LEADS_URL, lead.getEventId()), body, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        // The raw JSON reply is passed on without parsing.
                        response.onResponse(json, 1);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        response.onError(String.valueOf(error.getMessage()));
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // The lead belongs to the logged user, whose token goes with the request.
                return Utils.getHeaders(ORMUser.getInstance(context).getUser(), context);
            }
        };
        // Volley sends the request later. The answer arrives through the listeners above.
        VolleyConnector.getInstance(context).addToRequestQueue(request);
    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse response) {
    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventId, IRepositoryResponse response) {
    }

    @Override
    public void getObjectById(String id, IRepositoryResponse response) {
    }

    @Override
    public void saveList(ArrayList<Lead> list, IRepositoryResponse response) {
    }
}
