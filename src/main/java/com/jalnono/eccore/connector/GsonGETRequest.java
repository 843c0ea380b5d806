/*
 * Issues a GET whose JSON body Gson decodes into one clazz instance, or, for a top-level array,
 * into a list through listType, and delivers the result to the listener as T. The first token of
 * the body decides which path runs, and parse failures become ParseErrors. If decoding throws an
 * unexpected exception and the body is exactly [], the IErrorListener receives a fixed ECError. On
 * errors, the body is mapped to an ECError and passed to the listener before Volley receives the
 * error.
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
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GsonGETRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private final Map<String, String> headers;
    Type listType;
    private final Response.Listener<T> listener;
    private Class<T> clazz;
    HashMap<String,String> params;
    private String mUrl="";
    private final Context mContext;
    private IErrorListener mErrorListener;

    public GsonGETRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> params,
                          Response.Listener<T> listener, IErrorListener errorListener, Context context) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        mContext = context;
        this.params= params;
        mUrl=url;
        mErrorListener=errorListener;

    }

    public GsonGETRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> params,
                          Response.Listener<T> listener, IErrorListener errorListener,Context context, Type type) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        mContext = context;
        this.params= params;
        mUrl=url;
        listType = type;
        mErrorListener=errorListener;
    }

    public GsonGETRequest(String url, Map<String, String> headers,HashMap<String,String> params,
                          Response.Listener<T> listener, IErrorListener errorListener,Context context, Type type) {
        super(Method.GET, url, errorListener);
        this.headers = headers;
        this.listener = listener;
        mContext = context;
        this.params= params;
        mUrl=url;
        listType = type;
        mErrorListener=errorListener;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError
    {
        return Utils.getHeaders(ORMUser.getInstance(mContext).getUser(), mContext);
    }

    /**
     * Appends params unencoded each time it is called, so /list with {page=2} gives /list?&page=2.
     */
    @Override
    public String getUrl() {

        String cParams = "";
        if(params!=null)
        {
            Iterator it = params.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                cParams = cParams+"&"+pair.getKey()+"="+pair.getValue();
            }

        }
        return mUrl+"?"+ cParams;
    }
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {

        Utils.printMessage("GsonGETRequest parseNetworkError " + volleyError.getMessage());
        ECError er = null;
        try {
            NetworkResponse response = volleyError.networkResponse;

            // With no networkResponse, as after a timeout or lost connection, reading
            // response.data throws. The catch-all absorbs it and the listener is then called with
            // a null ECError.
            String resp = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            Gson gsn = new Gson();
            er = gsn.fromJson(resp, ECError.class);

        } catch (UnsupportedEncodingException e) {
            // An unknown charset reports null to the listener and returns immediately.
            if (mErrorListener!=null) {
                mErrorListener.onErrorResponse((ECError) null);
            }
            return super.parseNetworkError(volleyError);
        } catch (Exception e) {

        }

        if (mErrorListener!=null) {
            mErrorListener.onErrorResponse(er);
        }

        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String json = "";

        T object=null;
        ArrayList<T> objects = null;
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Reads only the first JSON value to choose the decoder: an object goes to clazz and
            // an array to listType. Any other top-level value, such as a bare number, leaves both
            // results null.
            Object json1 = new JSONTokener(json).nextValue();
            if (json1 instanceof JSONObject){
                object = gson.fromJson(json, clazz);
            }else if (json1 instanceof JSONArray){
                // The cast to ArrayList is checked at runtime. Gson builds an ArrayList when
                // listType is a List type.
                objects = (ArrayList<T>) gson.fromJson(json,listType);
            }

        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException "+e);

            return Response.error(new ParseError(e));

        } catch (JsonSyntaxException e) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException "+e+" -- "+json);
            return Response.error(new ParseError(e));

        }catch (final JSONException e) {
            // Malformed JSON ends here and is reported as a ParseError.
            Utils.printMessage("GsonGETRequest JSONException "+e);

            Utils.printMessage(e.getMessage());
            return Response.error(new ParseError(e));
        }
        catch (Exception e)
        {
            // Any other exception is logged. When the body was exactly [], the listener also gets
            // a fixed ECError marked empty. The method then falls through to a success that
            // carries whatever was decoded before the exception.
            Utils.printMessage("GsonGETRequest Exception "+e);
            if(json.equals("[]")){
                if (mErrorListener!=null) {
                    mErrorListener.onErrorResponse(new ECError("123123","code123123", "empty", "empty"));
                }
            }
        }



        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);

        // A null object means the array path ran or nothing was decoded, so the list is returned
        // cast to T. For body [1,2], objects holds the list and object stays null, so the list is
        // delivered. For a JSON object, the single instance is returned below.
        if(object == null) return Response.success(
                (T) objects,
                entry);

        return Response.success(
                object,
                entry);
    }

}
