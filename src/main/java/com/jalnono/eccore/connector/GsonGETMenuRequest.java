/*
 * Issues a GET whose successful body is always decoded with Gson into a Menu and handed to the
 * listener as T, whatever class or type the caller passed in. Query parameters are appended in
 * getUrl. Headers are built from the user that ORMUser holds for the context. On failure,
 * parseNetworkError tries to decode the error body into an ECError and reports it to the
 * IErrorListener, then returns the error to Volley.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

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
import com.jalnono.eccore.model.Menu;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GsonGETMenuRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private final Map<String, String> headers;
    Type listType;
    private final Response.Listener<T> listener;
    private Class<T> clazz;
    HashMap<String,String> params;
    private String mUrl="";
    private final Context mContext;
    private IErrorListener mErrorListener;

    public GsonGETMenuRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> params,
                              Response.Listener<T> listener, IErrorListener errorListener, Context context) {
        // errorListener goes to Volley and is also kept in mErrorListener, so one failure can
        // reach it twice. The first call carries an ECError from parseNetworkError, and the second
        // carries the VolleyError through Volley's delivery.
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        mContext = context;
        this.params= params;
        mUrl=url;
        mErrorListener=errorListener;

    }

    public GsonGETMenuRequest(String url, Map<String, String> headers,HashMap<String,String> params,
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

    /**
     * Looks up the stored user on each call, so the headers reflect whatever user ORMUser holds
     * when Volley asks for them.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError
    {
        return Utils.getHeaders(ORMUser.getInstance(mContext).getUser(), mContext);
    }

    /**
     * The query string is rebuilt on every call without encoding. Url /menu with {id=5} gives
     * /menu?&id=5, and null params give /menu?.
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

            // timeouts and connection failures carry no response
            if (response != null) {
                // Decodes the error body with the response's charset and tries to map it to
                // ECError. A body that is not valid JSON is only logged by the catch below, which
                // leaves er null.
                String resp = new String(
                        response.data,
                        HttpHeaderParser.parseCharset(response.headers));

                Gson gsn = new Gson();
                er = gsn.fromJson(resp, ECError.class);
            }

        } catch (UnsupportedEncodingException e) {
            // With an unknown charset the listener still hears of the failure through a null
            // ECError before Volley gets the error.
            if (mErrorListener!=null) {
                mErrorListener.onErrorResponse((ECError) null);
            }
            return super.parseNetworkError(volleyError);
        } catch (JsonSyntaxException e) {
            Utils.printMessage("GsonGETRequest parseNetworkError JsonSyntaxException " + e);
        }

        // Also reached when there was no network response, so the listener may receive null here.
        if (mErrorListener!=null) {
            mErrorListener.onErrorResponse(er);
        }

        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String json = "";
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Utils.printMessage("MENU JSON "+json);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures Menu as the target type. The cast to T
            // below is unchecked and is not verified at runtime.
            Menu object = gson.fromJson(json, new TypeToken<Menu>(){}.getType());

            return Response.success(
                    (T) object,
                    HttpHeaderParser.parseCacheHeaders(response));


        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException "+e);
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException "+e+" -- "+json);
            return Response.error(new ParseError(e));
        }
    }

}
