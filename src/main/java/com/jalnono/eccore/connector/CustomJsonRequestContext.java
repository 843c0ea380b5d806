/*
 * Sends a JSON object request with an optional priority. Its headers and language come from Utils
 * helpers, and setParams can extend its URL. On a 401 error it parses the body as JSON, and if the
 * text mentions an invalid token it stores 1 under asktodatus in Preferences. In every case the
 * error still continues through Volley's normal path via the base class.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.utilities.Preferences;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class CustomJsonRequestContext extends JsonObjectRequest {

    private Context mContext;
    private String mUrl;
    private Request.Priority mPriority;
    private VolleyResponseListener mResponseListener;


    public CustomJsonRequestContext(Context context, int method, final String url, JSONObject jsonRequest,
                             final VolleyResponseListener volleyResponseListener, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener)
    {
        super(method, url, jsonRequest, listener, errorListener);
        mUrl=url;
        mContext= context;
        mResponseListener = volleyResponseListener;
    }

    public static String getLanguage(Context context){
        return  Utils.getLanguage(context);
    }

    public void callRefreshToken(){
    }

    /**
     * Headers are rebuilt on each call by Utils.getHeaders with a null user and only this
     * request's context.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        return Utils.getHeaders(null,mContext);
    }

    /**
     * Returns the field that setParams rewrites, so the URL that Volley uses includes any appended
     * parameters.
     */
    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError)
    {
        NetworkResponse response = volleyError.networkResponse;
        // timeouts and connection failures carry no response
        if(response!=null && response.statusCode==401)
        {
            // Reuses the JSON parser on the error body. If the body is not valid JSON the result
            // is null and msg becomes empty, so the flag is not stored.
            JSONObject json= parseNetworkResponse(response).result;
            String msg=json!=null?json.toString():"";
            if(msg.contains("Invalid token")){
                Preferences.put("asktodatus", 1, mContext);
            }
        }
       else if(response!=null && response.statusCode==403)
        {

            JSONObject json= parseNetworkResponse(response).result;
            String msg=json!=null?json.toString():"";
            if(msg.contains("Incorrect details")){

            }
        }

        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {

        return super.parseNetworkResponse(response);
    }

    /**
     * Mutates mUrl in place, so it takes effect only if called before Volley reads the URL. With
     * url /a and params {x=1}, mUrl becomes /a?&x=1&. A null map still leaves /a?, and each
     * further call appends another ?.
     */
    public void setParams(Map<String, String> params){
        mUrl = mUrl+"?";

        if(params!=null){
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                mUrl = mUrl+"&"+pair.getKey()+"="+pair.getValue()+"&";
            }
        }

    }

    public void setPriority(Request.Priority priority){
        mPriority=priority;
    }

    /**
     * Without a call to setPriority, this falls back to the priority the base class reports.
     */
    @Override
    public Request.Priority getPriority() {
        return mPriority != null ? mPriority : super.getPriority();
    }
}
