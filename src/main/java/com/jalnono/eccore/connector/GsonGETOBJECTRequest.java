/*
 * Issues a GET whose JSON object body is split by top-level key into a Map. Each value is decoded
 * with Gson, either as a list through listType or as a single clazz instance, and the map is
 * delivered to the listener as T. getUrl appends URL-encoded query values, and getHeaders builds
 * headers from the ORMUser user. parseNetworkError turns an error body into an ECError for the
 * IErrorListener before handing the error back to Volley. listType is set only by the second
 * constructor.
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonGETOBJECTRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private final Map<String, String> headers;
    Type listType;
    private final Response.Listener<T> listener;
    private Class<T> clazz;
    HashMap<String,String> params;
    private String mUrl="";
    private final Context mContext;
    private IErrorListener mErrorListener;

    public GsonGETOBJECTRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> params,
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

    public GsonGETOBJECTRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> params,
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
     * Values are UTF-8 URL-encoded but keys are not, so {q=a b} on /search gives /search?&q=a+b.
     * The fallback branch is there because URLEncoder.encode declares a checked exception, even
     * though every Java runtime supports UTF-8.
     */
    @Override
    public String getUrl() {

        String cParams = "";
        if(params!=null)
        {
            Iterator it = params.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                try {
                    cParams = cParams+"&"+pair.getKey()+"="+URLEncoder.encode(String.valueOf(pair.getValue()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    cParams = cParams+"&"+pair.getKey()+"="+pair.getValue();
                }
            }

        }
        return mUrl+"?"+ cParams;
    }
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {

        Utils.printMessage("GsonGETRequest parseNetworkError " + volleyError.getMessage());
        ECError er = null;
        try {
            // A missing networkResponse, as after a timeout, throws on the next line and lands in
            // the catch-all below. The listener is then told with er still null.
            NetworkResponse response = volleyError.networkResponse;

            String resp = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            Gson gsn = new Gson();
            // A body that is not ECError JSON is also absorbed by the catch-all, which again
            // leaves er null.
            er = gsn.fromJson(resp, ECError.class);

        } catch (UnsupportedEncodingException e) {
            // An unknown charset reports null to the listener and returns at once.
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
        Map<String, Object> object = new HashMap<>();
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The body must be a JSON object. An array or a bare value throws JSONException and
            // becomes a ParseError.
            JSONObject mainObject = new JSONObject(json);
            Iterator iter = mainObject.keys();
            while(iter.hasNext()){
                String key = (String)iter.next();
                // Arrays are detected by the runtime class name of each value. For {items:[...],
                // meta:{...}}, items is decoded through listType into an ArrayList and meta into a
                // clazz instance, each stored under its own key.
                Object obj= mainObject.get(key).getClass().toString().contains("org.json.JSONArray")?(ArrayList) gson.fromJson(mainObject.get(key).toString(),listType):gson.fromJson(mainObject.get(key).toString(),clazz);
                object.put(key, obj);
            }

        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException "+e);

            return Response.error(new ParseError(e));

        } catch (JsonSyntaxException e) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException "+e+" -- "+json);
            return Response.error(new ParseError(e));

        }catch (final JSONException e) {
            Utils.printMessage("GsonGETRequest JSONException "+e);

            Utils.printMessage(e.getMessage());
            return Response.error(new ParseError(e));
        }
        // The listener receives a Map<String, Object> whatever T is declared as, because this cast
        // is unchecked.
        return Response.success(
                (T) object,
                HttpHeaderParser.parseCacheHeaders(response));
    }

}
