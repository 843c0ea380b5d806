/*
 * Builds authenticated GET requests for both directions of the speaker–session link: the sessions
 * a speaker gives and the speakers a session has. Each method formats the URL, reads the stored
 * user once, and returns a request without queuing it. The request's success listener parses the
 * JSON array with Gson and writes it through DatabaseHandler. Only then does it call back, so a
 * callback that reads the database sees the new rows. Parse, store and callback failures go to
 * onError as text, as do Volley errors.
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
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;
import java.util.Map;

/**
 * The sessions of a speaker and the speakers of a session.
 */
public class PonentsService extends BaseService {

    /**
     * GET events/{e}/speakers/{s}/sessions (a JSON array); they replace the stored sessions of the
     * speaker and are answered with SERVICE_SPEAKERS.
     */
    public static CustomStringRequestContext getSessionOfPonentsRequest(final Context context, final VolleyResponseListener listener,
                                                                        final String eventId, final String speakerId) {
        String url = String.format("https://client.example/api/v2/events/%s/speakers/%s/sessions", eventId, speakerId);
        // The user is read when the request is built and captured for getHeaders. The headers
        // therefore use that user even if the stored one changes before the request is sent.
        final User user = ORMUser.getInstance(context).getUser();
        return new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The anonymous TypeToken keeps the element type, so Gson yields
                            // SessionPonent objects rather than generic maps.
                            ArrayList<SessionPonent> sessions = new Gson().fromJson(response, new TypeToken<ArrayList<SessionPonent>>() {
                            }.getType());
                            new DatabaseHandler(context).insertPonentsSessionList(sessions, eventId, speakerId);
                            // listener may be null; the database is updated either way.
                            if (listener != null) listener.onResponse(sessions, StaticResources.SERVICE_SPEAKERS);
                        } catch (Exception ex) {
                            // Any exception in the try lands here, including one thrown by
                            // listener.onResponse itself, so onError can follow a response that
                            // was already delivered.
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

    /**
     * GET events/{e}/sessions/{s}/speakers (a JSON array); they replace the stored speakers of the
     * session and the list is answered with SERVICE_SPEAKERS.
     */
    public static CustomStringRequestContext getPonentsOfSession(final Context context, final IRepositoryResponse response,
                                                                 String eventId, final String sessionId) {
        String url = String.format("https://client.example/api/v2/events/%s/sessions/%s/speakers", eventId, sessionId);
        final User user = ORMUser.getInstance(context).getUser();
        return new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String body) {
                        try {
                            ArrayList<Speaker> speakers = new Gson().fromJson(body, new TypeToken<ArrayList<Speaker>>() {
                            }.getType());
                            // null goes in the event slot, so eventId serves only the URL and the
                            // rows are written against sessionId alone.
                            new DatabaseHandler(context).insertPonentsSessionsList(speakers, null, sessionId);
                            // Unlike getSessionOfPonentsRequest, response is called without a null
                            // check, so callers must pass one.
                            response.onResponse(speakers, StaticResources.SERVICE_SPEAKERS);
                        } catch (Exception ex) {
                            response.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        response.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
    }
}
