/*
 * Builds the GET and PUT requests that read and write the user's star rating of a speaker or a
 * session. The four public methods only fill one of two URL templates and hand off to
 * getRateRequest or getPutRequest, which capture the stored user for the headers. Reads report to
 * a listener. Writes report to no caller, and only the speaker write also updates local storage,
 * through the Runnable that getPutRequest runs on success.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's rating (stars) of speakers and sessions: users/{u}/rate_speaker/{s} and
 * users/{u}/rate_session/{s}. GET answers {"rate": n}, passed on as the text of n with
 * SERVICE_RATE; PUT sends rate.
 */
public class RateService extends BaseService {

    /**
     * Both templates take the user id first and the item id second, whatever order the public
     * methods take their parameters in.
     */
    private static final String SPEAKER_URL = "https://client.example/api/v2/users/%s/rate_speaker/%s";
    private static final String SESSION_URL = "https://client.example/api/v2/users/%s/rate_session/%s";

    public static CustomStringRequestContext getPonentRateRequest(Context context, VolleyResponseListener listener, String userId, String speakerId) {
        return getRateRequest(context, listener, String.format(SPEAKER_URL, userId, speakerId));
    }

    public static CustomStringRequestContext getSessionRateRequest(Context context, VolleyResponseListener listener, String userId, String sessionId) {
        return getRateRequest(context, listener, String.format(SESSION_URL, userId, sessionId));
    }

    /**
     * On success the speaker's stored rate is updated too.
     */
    public static CustomStringRequestContext getPutUpdatePonentRateRequest(final Context context, final String rate, final String speakerId, String userId) {
        // Parameters arrive as rate, speakerId, userId and are reordered here to fill the
        // template. The Runnable writes the stored speaker rate only after the PUT succeeds, so a
        // failed PUT leaves the local value as it was.
        return getPutRequest(context, rate, String.format(SPEAKER_URL, userId, speakerId), new Runnable() {
            @Override
            public void run() {
                new DatabaseHandler(context).updatePonentRate(speakerId, rate);
            }
        });
    }

    public static CustomStringRequestContext getPutUpdateSessionRateRequest(Context context, String rate, String sessionId, String userId) {
        // No Runnable is given, so a session rate changes only on the server and nothing local is
        // touched.
        return getPutRequest(context, rate, String.format(SESSION_URL, userId, sessionId), null);
    }

    private static CustomStringRequestContext getRateRequest(final Context context, final VolleyResponseListener listener, String url) {
        final User user = ORMUser.getInstance(context).getUser();
        return new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Example: a body of {"rate": 4} passes on the text "4". A body
                            // without a rate key makes get return null, and the resulting
                            // NullPointerException goes to onError. listener has no null check and
                            // must be given.
                            JsonObject json = new Gson().fromJson(response, JsonObject.class);
                            listener.onResponse(json.get("rate").getAsString(), StaticResources.SERVICE_RATE);
                        } catch (Exception ex) {
                            listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
    }

    private static CustomStringRequestContext getPutRequest(final Context context, String rate, String url, final Runnable onSuccess) {
        final User user = ORMUser.getInstance(context).getUser();
        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response body is ignored; success means only that Volley called this
                        // listener.
                        if (onSuccess != null) onSuccess.run();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only printed. The caller gets no signal, and for speakers
                        // the stored rate stays unchanged.
                        Utils.printMessage(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        // The rate is attached as the only parameter, under key rate, once the request object
        // exists.
        Map<String, String> params = new HashMap<>();
        params.put("rate", rate);
        request.setParams(params);
        return request;
    }
}
