/*
 * Sends an HTTP OPTIONS call through Volley and turns the JSON reply into a typed result with
 * Gson. getUrl rebuilds the address from the base URL and the query map on every call. Headers
 * come from the stored user via Utils.getHeaders, not from the headers argument. On success,
 * parseNetworkResponse checks the first JSON value to choose between one object decoded with clazz
 * and a list decoded with listType, and deliverResponse passes the result on. On failure,
 * parseNetworkError decodes the error body into an ECError and reports it to the IErrorListener
 * before returning to Volley's own error handling.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GsonOPTIONRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    /**
     * Target class for object replies; only the first constructor sets it, so the second leaves it
     * null.
     */
    private Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private IErrorListener mErrorListener;
    private final Context mContext;
	/**
	 * Gson type used for array replies; only the second constructor sets it.
	 */
	Type listType;
    private String mUrl = "";
	HashMap<String, String> queryParams = new HashMap<String, String>();

    /**
     * Object-reply form: sets clazz and leaves listType null.
     */
    public GsonOPTIONRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> queryParams,
                            Response.Listener<T> listener, IErrorListener errorListener, Context pContext) {
        super(com.android.volley.Request.Method.OPTIONS, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        this.mContext = pContext;
		this.queryParams = queryParams;
        this.mUrl = url;
        this.mErrorListener = errorListener;
		
    }

	/**
	 * List-reply form: sets listType and leaves clazz null.
	 */
	public GsonOPTIONRequest(String url, Map<String, String> headers, HashMap<String,String> queryParams,
                             Response.Listener<T> listener, IErrorListener errorListener, Context context, Type listType) {
		super(com.android.volley.Request.Method.OPTIONS, url, errorListener);
        this.headers = headers;
        this.listener = listener;
        this.mContext = context;
		this.queryParams = queryParams;
        this.mUrl = url;
        this.listType = listType;
        this.mErrorListener = errorListener;
		
    }

    @Override
    protected void deliverResponse(T response) {
        // The listener may be null, in which case the parsed result is dropped.
        if (listener != null)
            listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
		return Utils.getHeaders(ORMUser.getInstance(mContext).getUser(), mContext);
    }

    @Override
    public String getUrl() {
        // Each query entry is added as &key=value after a '?', so base /x with {q=a} gives
        // /x?&q=a, and a null or empty map gives /x?. The order of several entries follows HashMap
        // iteration, which is unspecified.
        String USearch = "";

        if (queryParams != null) {
            for(Map.Entry<String, String> entry : queryParams.entrySet()) {
                USearch += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        return  mUrl+"?"+USearch;
    }


    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        Utils.printMessage("GsonGETRequest parseNetworkError "+volleyError.getMessage());
        String jsonError = null;
        ECError result = null;
        try {
            // networkResponse is null when no HTTP reply arrived; the NullPointerException this
            // raises falls into the generic catch below and leaves result null.
            jsonError = new String(volleyError.networkResponse.data,
                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));

            Gson gson = new Gson();
            result = gson.fromJson(jsonError, ECError.class);
        }
        catch (UnsupportedEncodingException e) {
            // An unknown charset reports null to the listener and returns early, so the report
            // below does not run a second time.
            if (mErrorListener != null)
                mErrorListener.onErrorResponse((ECError) null);
            return super.parseNetworkError(volleyError);
        }
        catch (Exception e){
        }
        // Reached after a successful decode or any other exception, so the listener gets either
        // the decoded ECError or null.
        if (mErrorListener != null)
            mErrorListener.onErrorResponse(result);
        return super.parseNetworkError(volleyError);
    }
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
    	T object1 = null;
        ArrayList<T> object2 = null;
        String json = "";
        try {
        	json =
                    new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
            // Only the first JSON value is read to tell the shapes apart: '{...}' gives a
            // JSONObject and '[...]' a JSONArray. Any other value leaves both results null.
            Object ds = new JSONTokener(json).nextValue();
			
            if (ds instanceof JSONObject)
            	object1 = gson.fromJson(json, clazz);
			else if (ds instanceof JSONArray)
				object2 = gson.fromJson(json, listType);
            
        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException " + e);
            return Response.error(new ParseError(e));


        } catch (JsonSyntaxException e) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException " + e + " -- " + json);
            return Response.error(new ParseError(e));


        } catch (JSONException jE) {
            Utils.printMessage("GsonGETRequest JSONException " + jE);
            Utils.printMessage(jE.getMessage());
            return Response.error(new ParseError(jE));

        }
    	// The cache entry is derived from the reply headers so Volley can cache the result by
    	// them.
    	Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
    	// A null object1 means the array branch ran or nothing matched, so object2, possibly null,
    	// is returned through an unchecked cast to T.
    	if (object1 == null){
    		return Response.success((T) object2, cacheEntry);
    	}
        return Response.success(object1, cacheEntry);
    }

}
