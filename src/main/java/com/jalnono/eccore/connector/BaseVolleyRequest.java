/*
 * Wraps a Volley request whose result is the raw NetworkResponse, so callers get status, headers
 * and body bytes without any decoding. Volley calls parseNetworkResponse on a worker thread. It
 * then hands the outcome to deliverResponse or deliverError, which pass it to the listeners kept
 * from construction.
 */
package com.jalnono.eccore.connector;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

public class BaseVolleyRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> mListener;
    private final Response.ErrorListener mErrorListener;



    public BaseVolleyRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.mListener = listener;
        this.mErrorListener = errorListener;


    }

    /**
     * Convenience form that fixes the method to GET.
     */
    public BaseVolleyRequest(String url, Response.Listener<NetworkResponse> listener,
                             Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);

        this.mListener = listener;
        this.mErrorListener = errorListener;
    }
    /**
     * Passes every error straight to the error listener given at construction.
     */
    @Override
    public void deliverError(VolleyError error) {
        mErrorListener.onErrorResponse(error);
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {

        return super.parseNetworkError(volleyError);
    }

    /**
     * No decoding happens here. The response is returned unchanged, tagged with a cache entry
     * built from its headers. Any exception from that header parsing becomes a ParseError.
     */
    @Override
    protected Response<NetworkResponse> parseNetworkResponse(
            NetworkResponse response) {
        try {
            return Response.success(response,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }

}
