/*
 * Builds a GET request for one banner of the app, where the path holds the app id and then the
 * banner id. The result is parsed as a list through a type token, not a class; getRequest returns
 * null.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Banner;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BannerRequest implements IRequest {

    public static GsonGETRequest<ArrayList<Banner>> getBannerRequest(Response.Listener<ArrayList<Banner>> mResponseListener, final IErrorListener errorListener, final Context context, String bannerId) {

        final String url = String.format("https://portal.example/api/v2/apps/%s/banners/%s", "YOUR_APP_ID", bannerId);

        // The request is built with a Type, not a class, because the response is a generic list,
        // which Gson needs the full List<Banner> type to parse.
        Type type = new TypeToken<List<Banner>>(){}.getType();

        final GsonGETRequest request = new GsonGETRequest<>(url, null, null, mResponseListener, errorListener, context, type );
        return request;
    }

    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
