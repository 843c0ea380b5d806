/*
 * Performs a request whose body is decoded into a String and passed to the listener. Headers come
 * from Utils, and query parameters are appended whenever the URL is read. setParams can run at any
 * point before Volley reads getUrl. The query string is rebuilt from mParams on every call, and
 * mUrl itself is never changed.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalnono.eccore.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class CustomStringRequestContext extends Request<String> {
    private int POOR_BANDWIDTH = 150;
    private int AVERAGE_BANDWIDTH = 550;
    private int GOOD_BANDWIDTH = 2000;
    private Context mContext;
    long startTime;

    private Response.Listener<String> listener;
    private String mUrl;
    private Map<String, String> mParams;
    private String mEventId;

    public CustomStringRequestContext(Context context, int method, String url, Response.Listener<String> response, Response.ErrorListener errorListener)
    {
        super(method, url, errorListener);
        mContext = context;
        this.listener = response;
        this.mUrl = url;
        startTime = (new Date()).getTime();
    }

    public static String getLanguage(Context context){
        return Utils.getLanguage(context);
    }

    @Override
    protected void deliverResponse(String response)
    {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        return Utils.getHeaders(null,mContext);
    }

    /**
     * With url /a and params {x=1, y=2}, this returns /a?&x=1&y=2, with pair order following the
     * map's iteration. With no params it returns /a?. Keys and values are inserted without URL
     * encoding.
     */
    @Override
    public String getUrl() {
        String cParams = "";
        if(mParams!=null)
        {
            Iterator it = mParams.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                cParams = cParams+"&"+pair.getKey()+"="+pair.getValue();
            }
        }

        return mUrl+"?"+cParams;
    }

    @Override
    protected Response<String> parseNetworkResponse(
            NetworkResponse response) {
        try
        {
            // Uses the charset named in the Content-Type header, and Volley's parser falls back to
            // ISO-8859-1 when none is given. An unknown charset name ends in the ParseError below.
            String resp = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            return Response.success(
                    resp,
                    HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (UnsupportedEncodingException e)
        {
            return Response.error(new ParseError(e));
        }
    }


    public void setParams(Map<String, String> params){
        mParams=params;
    }
}
