/*
 * Sends an HTTP PUT through Volley, decodes the JSON reply with Gson and reports progress from
 * construction until a reply or error is parsed. The override flag, true unless the second
 * constructor clears it, decides whether stored-user headers, a reduced user/password/client_id
 * param map and a trailing '?' are used, or the caller's headers, params and URL unchanged. Error
 * bodies become an ECError, or a MulticlientError for the "Multiple clients" message, and reach
 * the IErrorListener before Volley's own error delivery.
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
import com.jalnono.eccore.interfaces.IProgressUpdate;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.MulticlientError;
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

public class GsonPUTRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private Class<T> clazz = null;
    private final Map<String, String> mheaders;
    private final Response.Listener<T> listener;
	private final Context mContext;
	Type listType;
	HashMap<String, String> params = new HashMap<String, String>();
    private String mUrl = "";
	IErrorListener errorListener;
	private IProgressUpdate mProgressUpdateListener;

	/**
	 * True by default; getHeaders, getParams and getUrl all read it.
	 */
	private Boolean override = true;

    /**
     * Keeps override true and starts progress immediately.
     */
    public GsonPUTRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> params,
                           Response.Listener<T> listener, IErrorListener errorListener, Context pcontext, IProgressUpdate mProgressUpdateLis) {
        super(Method.PUT, url, errorListener);
        this.clazz = clazz;
        this.mheaders = headers;
        this.listener = listener;
        this.mContext = pcontext;
		this.params = params;
        this.mUrl = url;
        this.errorListener = errorListener;
        this.mProgressUpdateListener = mProgressUpdateLis;
		if (mProgressUpdateListener != null)
			mProgressUpdateListener.OnStartProgressContext();
    }

	/**
	 * Lets the caller choose override; false sends the given headers, params and URL as they are.
	 */
	public GsonPUTRequest(boolean overrideHeaders, String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> params,
						  Response.Listener<T> listener, IErrorListener errorListener, Context pcontext, IProgressUpdate mProgressUpdateLis) {
		super(Method.PUT, url, errorListener);
		this.override = overrideHeaders;
		this.clazz = clazz;
		this.mheaders = headers;
		this.listener = listener;
		this.mContext = pcontext;
		this.params = params;
		this.mUrl = url;
		this.errorListener = errorListener;
		this.mProgressUpdateListener = mProgressUpdateLis;
		if (mProgressUpdateListener != null)
			mProgressUpdateListener.OnStartProgressContext();
	}

	/**
	 * A null decode, e.g. from empty text, or a null msg returns the first result without a second
	 * decode as MulticlientError.
	 */
	private ECError parseError(String s)
	{
		ECError error = gson.fromJson(s, ECError.class);
		if (error != null && "Multiple clients".equals(error.getMsg()))
			return gson.fromJson(s, MulticlientError.class);
		else
			return error;
	}

    @Override
    protected void deliverResponse(T response) {
        // listener must be non-null here.
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
		if (override) {
			return Utils.getHeaders(ORMUser.getInstance(mContext).getUser(), mContext);
		}
		else
			return mheaders;
    }

    @Override
    protected Map<String, String> getParams() {
  		if (override){
			// Keeps only user, password and an optional client_id, e.g. {user=u, password=p,
			// note=n} becomes {user=u, password=p}. A missing user or password is put as null.
			Map<String, String> nparams = new HashMap<String, String>();
			nparams.put("user", params.get("user"));
			nparams.put("password", params.get("password"));
			String client_id = params.get("client_id");
			if (client_id != null)
				nparams.put("client_id", client_id);
			return nparams;
		}
        return params;
    }

    @Override
    public String getUrl() {
    	// Params are not appended in either mode; Volley sends getParams in the request body.
    	if (override)
			return mUrl + "?";
		else
        	return mUrl;
    }

  @Override
  protected VolleyError parseNetworkError(VolleyError volleyError) {
	  ECError emsg = null;
    // A null networkResponse means no HTTP reply, so the error is built from the Volley message.
    if (volleyError.networkResponse != null) {
      try {
        String json = new String(volleyError.networkResponse.data,
            HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
        emsg = parseError(json);
      } catch (UnsupportedEncodingException e) {
        Utils.printMessage(e.getMessage());
      } catch (JsonSyntaxException e) {
        Utils.printMessage(e.getMessage());
      }
    } else {
	    emsg = new ECError("", "", volleyError.getMessage(), "");
    }
	  // Progress ends with the parsed or built error, or with null.
	  if (mProgressUpdateListener != null)
		  mProgressUpdateListener.OnEndProgressContext(emsg);
	  // errorListener must be non-null; Volley later passes the returned VolleyError to it as
	  // well.
	  errorListener.onErrorResponse(emsg);
	  return super.parseNetworkError(volleyError);
  }

  @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
		T object1 = null;
		ArrayList<T> object2 = null;
        try {
            String json =
                    new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
            // An object reply is decoded with clazz, an array with listType; any other first value
            // leaves both null.
            Object ds = new JSONTokener(json).nextValue();
            if (ds instanceof JSONObject)
            	object1 = gson.fromJson(json, clazz);
			else if (ds instanceof JSONArray)
				object2 = gson.fromJson(json, listType);
            
        } catch (UnsupportedEncodingException e) {
			// Failure branches end progress with null before returning a ParseError.
			if (mProgressUpdateListener != null)
				mProgressUpdateListener.OnEndProgressContext(null);
            return Response.error(new ParseError(e));

        } catch (JsonSyntaxException js){
			if (mProgressUpdateListener != null)
				mProgressUpdateListener.OnEndProgressContext(null);
        	return Response.error(new ParseError(js));

        } catch (JSONException jE){
		}

		// Progress ends with null on the success path too.
		if (mProgressUpdateListener != null)
			mProgressUpdateListener.OnEndProgressContext(null);
    	Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        
    	// An array reply, or one that matched neither shape, returns object2, possibly null, under
    	// an unchecked cast to T.
    	if (object1 == null){
    		return Response.success((T) object2, cacheEntry);
    	}
    		return Response.success(object1, cacheEntry);
    }

}
