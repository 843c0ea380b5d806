/*
 * Sends a session booking or a cancellation as a POST and routes the outcome to an
 * IECRepositoryResponse. Both public methods build the URL from the event and attendee ids and
 * delegate to send. send reads the stored user, attaches that user's headers, posts session_id and
 * queues the request. A success hands back the raw body with the service code of the method that
 * started it. A failure becomes a JsonAPIError when its body parses, and plain error text
 * otherwise.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.model.JsonAPIError;
import com.jalnono.eccore.model.User;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Session booking on the platform: events/{e}/attendees/{a}/register_session and leave_session,
 * with session_id. A refusal (session full, not allowed) comes back as a JSON:API error body,
 * passed to onError(JsonAPIError).
 */
public class DefaultRegistrerRepository {

    /**
     * Shared by every call to reach the ORMUser, request and queue singletons.
     */
    private final Context context;

    public DefaultRegistrerRepository(Context context) {
        this.context = context;
    }

    /**
     * Answers SERVICE_REGISTER_SESSIONS.
     */
    public void registerSession(String eventId, String attendeeId, String sessionId, IECRepositoryResponse response) {
        // The ids go into the path unescaped through %s, so a null id becomes the text "null" in
        // the URL.
        send(String.format("https://client.example/api/v2/events/%s/attendees/%s/register_session", eventId, attendeeId),
                sessionId, StaticResources.SERVICE_REGISTER_SESSIONS, response);
    }

    /**
     * Answers SERVICE_UNREGISTER_SESSIONS.
     */
    public void unregisterSession(String eventId, String attendeeId, String sessionId, IECRepositoryResponse response) {
        send(String.format("https://client.example/api/v2/events/%s/attendees/%s/leave_session", eventId, attendeeId),
                sessionId, StaticResources.SERVICE_UNREGISTER_SESSIONS, response);
    }

    /**
     * code is returned unchanged on success, so a caller using one listener for both methods can
     * tell a registration from a leave.
     */
    private void send(String url, String sessionId, final int code, final IECRepositoryResponse response) {
        // The user is read when the request is built, not when it is sent, and getHeaders below
        // uses this snapshot.
        final User user = ORMUser.getInstance(context).getUser();
        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String body) {
                        response.onResponse(body, code);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley leaves networkResponse null when no reply arrived, as on a
                        // timeout or a failed connection, so those cases skip straight to the text
                        // fallback.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            try {
                                String body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                // Gson returns null for an empty body and throws on text that is
                                // not JSON, so the null check and the catch together route both
                                // cases to the fallback.
                                JsonAPIError apiError = new Gson().fromJson(body, JsonAPIError.class);
                                if (apiError != null) {
                                    response.onError(apiError);
                                    return;
                                }
                            } catch (Exception ignored) {
                                // not a JSON:API body; reported as text below
                            }
                        }
                        // Reached when there is no body, the body is empty, or it did not parse.
                        response.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        Map<String, String> params = new HashMap<>();
        // session_id is the only parameter, and sessionId is put as given, even when it is null.
        params.put("session_id", sessionId);
        request.setParams(params);
        // Queuing returns at once, and one of the two listeners above runs later.
        VolleyConnector.getInstance(context).addToRequestQueue(request);
    }
}
