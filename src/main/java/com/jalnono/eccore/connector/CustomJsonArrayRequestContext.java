/*
 * A JsonArrayRequest that adds only its own headers and keeps the parent's JSON body, parsing and
 * delivery. Headers are looked up again each time Volley asks, passing null in place of a user.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.VolleyResponseListener;

import java.util.Map;

import org.json.JSONArray;

/**
 * JSON array request that sends the headers from Utils.getHeaders with no user, like
 * CustomJsonRequestContext does for objects.
 */
public class CustomJsonArrayRequestContext extends JsonArrayRequest {

    private Context mContext;
    private VolleyResponseListener mResponseListener;

    public CustomJsonArrayRequestContext(Context context, int method, final String url, JSONArray jsonRequest,
                                         final VolleyResponseListener volleyResponseListener, Response.Listener<JSONArray> listener,
                                         Response.ErrorListener errorListener) {
        // A non-null jsonRequest becomes the body; the parsed JSONArray goes to listener and
        // failures go to errorListener.
        super(method, url, jsonRequest, listener, errorListener);
        mContext = context;
        mResponseListener = volleyResponseListener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Runs for every send, retries included; an AuthFailureError raised here fails the
        // request.
        return Utils.getHeaders(null, mContext);
    }
}
