package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Owns the one Volley RequestQueue of the app.
 *
 * The API hosts are written into each request's URL (https://client.example/..., portal.example,
 * api.conference.example, ...). When the system property "eventapp.api.base" names a base URL
 * (e.g. "http://127.0.0.1:8089"), the queue's HTTP stack sends every request on an https host
 * under .example to that base instead, keeping path and query. Unset, URLs go out as written.
 */
public class VolleyConnector {

    public static final String API_BASE_PROPERTY = "eventapp.api.base";

    private static final Pattern API_HOST = Pattern.compile("^https://[A-Za-z0-9.-]+\\.example(:\\d+)?(?=[/?#]|$)");

    private static VolleyConnector instance;

    private final Context context;
    private RequestQueue requestQueue;

    private VolleyConnector(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VolleyConnector getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyConnector(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            final String base = System.getProperty(API_BASE_PROPERTY);
            if (base == null || base.isEmpty()) {
                requestQueue = Volley.newRequestQueue(context);
            } else {
                requestQueue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
                    @Override
                    public String rewriteUrl(String originalUrl) {
                        return rewrite(originalUrl, base);
                    }
                }));
            }
        }
        return requestQueue;
    }

    /**
     * The url with its https://<host>.example part replaced by base; other URLs unchanged.
     */
    static String rewrite(String url, String base) {
        Matcher matcher = API_HOST.matcher(url);
        if (!matcher.find()) {
            return url;
        }
        String target = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        // Android's HTTP stack sends a space in a query (a note's text) as %20; the JDK's would cut the request line there.
        return target + url.substring(matcher.end()).replace(" ", "%20");
    }

    /**
     * The cached-request factories answer null while their data is recent: nothing is queued then.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        if (request != null) {
            getRequestQueue().add(request);
        }
    }

    /** Cancels every request still waiting in the queue (at logout). */
    public void cancelPendingRequests() {
        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }
}
