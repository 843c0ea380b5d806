/*
 * Fetches the share link of an attendee in an event, stores it in ORMShare and hands it on. The
 * request captures the stored user for its headers and is returned for the caller to queue. On
 * success the body is parsed into a Share, stored against the attendee id with type attendee, then
 * passed to the listener. Parse, store, listener and Volley failures all go to onError as text.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.User;

import java.util.Map;

/**
 * Public share links.
 */
public class ShareService extends BaseService {

    /**
     * GET events/{e}/attendees/{a}/share_url, {"url": ...}; stored in ORMShare under type
     * "attendee" and answered with SERVICE_SHARE.
     */
    public static CustomStringRequestContext getShareAttendeeRequest(final Context context, final VolleyResponseListener listener,
                                                                     String eventId, final String attendeeId) {
        // eventId shapes only the URL; the stored share is keyed by attendee id and type.
        String url = String.format("https://client.example/api/v2/events/%s/attendees/%s/share_url", eventId, attendeeId);
        final User user = ORMUser.getInstance(context).getUser();
        return new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The whole body maps onto Share; a body that is not a JSON object
                            // makes Gson throw, which ends in onError.
                            Share share = new Gson().fromJson(response, Share.class);
                            ORMShare.getInstance(context).insertShare(share, attendeeId, "attendee");
                            // listener has no null check here, so it must be given.
                            listener.onResponse(share, StaticResources.SERVICE_SHARE);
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
}
