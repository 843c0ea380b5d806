/*
 * Issues an HTTP GET through Volley and hands the response body to the listener as a decoded
 * string, cast to the request's type parameter. The URL is rebuilt on every getUrl call from the
 * stored base URL, a language segment and the encoded query map. Headers come from the stored user
 * via Utils. Failed responses are decoded into an ECError and passed to the IErrorListener before
 * Volley's normal error handling continues; the same listener is also given to Volley as its error
 * listener.
 */
package com.jalnono.eccore.connector;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.model.ECError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StringGETRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;
    private final Map<String, String> headers;
    private Class<T> clazz;
    private final Context mContext;
    private String mUrl = "";
    private IErrorListener mErrorListener;
    /**
     * Replaced by the constructor argument, which may be null; getUrl treats null as no extra
     * parameters.
     */
    HashMap<String, String> queryParams = new HashMap<>();

    /**
     * Make a GET request and deliver the raw response body as a string.
     */
    public StringGETRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String, String> queryParams, Response.Listener<T> listener, IErrorListener errorListener, Context context) {
        // The error listener goes to Volley as well as into mErrorListener, so it also receives
        // Volley's own error callback after parseNetworkError.
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        mContext = context;
        this.queryParams = queryParams;
        mUrl = url;
        mErrorListener = errorListener;
    }

    Type responseType;
    /**
     * Leaves clazz null and records responseType instead; otherwise it sets the same fields as the
     * first constructor.
     */
    public StringGETRequest(String url, Map<String, String> headers, HashMap<String, String> queryParams, Response.Listener<T> listener, IErrorListener errorListener, Context context, Type responseType) {
        super(Method.GET, url, errorListener);
        this.headers = headers;
        this.listener = listener;
        mContext = context;
        this.queryParams = queryParams;
        mUrl = url;
        this.responseType = responseType;
        mErrorListener = errorListener;
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener a successful response is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Built anew each time Volley asks, from the user currently stored in ORMUser.
        return Utils.getHeaders(ORMUser.getInstance(mContext).getUser(), mContext);
    }

    @Override
    public String getUrl() {
        String params = "";
        if (queryParams != null) {
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                params += "&" + entry.getKey() + "=" + Uri.encode(entry.getValue());
            }
        }
        // Language segment always follows "?", and each entry adds "&key=value" with the value encoded, in
        // HashMap order; e.g. mUrl "u", params {a=1} gives "u?" + language + "&a=1". A null map
        // leaves only the language segment.
        return mUrl + "?" + Utils.getLanguage(mContext) + params;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        ECError ecError = null;
        try {
            // The charset comes from the Content-Type header. A null networkResponse, as after a
            // timeout or lost connection, throws here and ends in the generic catch with ecError
            // still null.
            String responseBody = new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
            ecError = new Gson().fromJson(responseBody, ECError.class);
        } catch (UnsupportedEncodingException e) {
            // Unsupported charset in the error response
            if (mErrorListener != null)
                mErrorListener.onErrorResponse((ECError) null);
            // parseCharset only reads headers, so this exception comes from the String constructor
            // when the runtime does not know the named charset.
            return super.parseNetworkError(volleyError);
        } catch (Exception exception) {
            // No response or returned data was not a valid error object
        }

        // Skipped after a charset failure, which has already notified the listener above.
        if (mErrorListener != null)
            mErrorListener.onErrorResponse(ecError);
        // Returning the superclass result keeps the original VolleyError, so Volley still delivers
        // it to the error listener.
        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String json = null;
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException " + e);
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException " + e + " -- ");
            return Response.error(new ParseError(e));
        }
        // The body is never parsed, so the unchecked cast suits only callers whose T is String;
        // any other T fails with ClassCastException once the listener uses the value. Cache
        // headers from the response let Volley cache the string.
        return Response.success((T) json, HttpHeaderParser.parseCacheHeaders(response));
    }
}
