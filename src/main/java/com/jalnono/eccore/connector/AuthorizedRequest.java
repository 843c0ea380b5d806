/*
 * A Volley request that sends a UTF-8 form-encoded body and fetches its headers from
 * GetAuthorizedHeaders each time Volley asks for them. It decodes the reply as UTF-8 text and
 * gives the listener either that text or a Gson-built object. A malformed reply goes to the error
 * listener passed to the constructor as a ParseError.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalnono.eccore.useCases.shared.GetAuthorizedHeaders;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request with a form body and the app's authorization headers (GetAuthorizedHeaders). The
 * answer is given as text when clazz is String, otherwise parsed with Gson into clazz.
 */
public class AuthorizedRequest<T> extends Request<T> {

    private final Context context;
    private final String body;
    private final Class<T> clazz;
    private final Response.Listener<T> listener;

    public AuthorizedRequest(Context context, int method, String url, String body, Class<T> clazz,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.context = context;
        this.body = body;
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new GetAuthorizedHeaders runs on every call, so a retried request gets the headers as
        // they stand at that moment; the result is copied into a fresh HashMap.
        return new HashMap<>(new GetAuthorizedHeaders(context).invoke());
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        // A null body gives a null array, so no body bytes are sent.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The reply is always decoded as UTF-8, whatever charset its headers name.
        String text = new String(response.data, StandardCharsets.UTF_8);
        try {
            // With String.class the text passes through unchanged. Gson answers null for empty
            // text, which is delivered as a successful null result.
            T result = clazz == String.class ? clazz.cast(text) : new Gson().fromJson(text, clazz);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread, so the listener may touch views.
        listener.onResponse(response);
    }
}
