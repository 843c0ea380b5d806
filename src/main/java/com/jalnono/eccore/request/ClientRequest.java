/*
 * Builds a GET request for the app's client configuration, parsed into Client, with a much longer
 * timeout than Volley's default; getRequest returns null.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Client;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ClientRequest implements IRequest {

    public static GsonGETRequest<Client> getClientRequest(Response.Listener<Client> mResponseListener, final IErrorListener errorListener,
                              final Context context, String localeCode) {
        Type type = new TypeToken<Client>(){}.getType();

        final String url = String.format("https://portal.example/api/v2/apps/YOUR_APP_ID") ;
        GsonGETRequest request = new GsonGETRequest<>(url, Client.class, null, null, mResponseListener, errorListener, context );
        // DefaultRetryPolicy takes the initial timeout in milliseconds, so the wait is 300000000
        // ms, with Volley's default retry count and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(300000000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f));
        return request;
    }

    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
