/*
 * Builds a GET request for the files attached to a sponsor, speaker, session or exhibitor of an
 * event, chosen by an integer type. The response is parsed into a list of Files, stored through
 * ORMMedia with the item ID, type and event ID, and handed to the listener with result code 25.
 * The user is read once at build time for the headers, and the caller queues the returned request.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMMedia;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilesService extends BaseService {

    /**
     * type selects the path: 0 sponsors, 1 speakers, 2 sessions, 3 exhibitors; for example type 2
     * with event "e1" and item "s9" gives .../events/e1/sessions/s9/files. Any other type leaves
     * the URL empty, yet a request object is still built and returned.
     */
    public static CustomStringRequestContext getRequest(final Context context, final VolleyResponseListener listener, final String event_id, final String item_id, final int type) {
        // Declared final so the anonymous listeners could capture it; each branch below assigns it
        // exactly once.
        final String url;
        if(type==0){
            url = String.format("https://api.conference.example/api/v2/events/%s/sponsors/%s/files", event_id, item_id);
        }else if(type==1){
            url = String.format("https://api.conference.example/api/v2/events/%s/speakers/%s/files", event_id, item_id);
        }else if(type==2){
            url = String.format("https://api.conference.example/api/v2/events/%s/sessions/%s/files", event_id, item_id);
        }else if(type==3) {
            url = String.format("https://api.conference.example/api/v2/events/%s/exhibitors/%s/files", event_id, item_id);
        }else{
            url="";
        }
        final User user = ORMUser.getInstance(context).getUser();

        Map<String, String> params = new HashMap<String, String>();
        CustomStringRequestContext stringRequest = new CustomStringRequestContext(context,
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<Files>>() {
                            }.getType();
                            ArrayList<Files> files = gson.fromJson(response.toString(), listType);
                            // The same type code used to pick the URL is stored alongside the
                            // files, together with item_id and event_id.
                            ORMMedia.getInstance(context).insertMediaList(files, item_id, type, event_id);

                            // Storing finishes before the listener is called, so the media list is
                            // already saved when the caller receives result 25.
                            listener.onResponse(files, 25);
                        } catch (Exception ex) {
                            listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onError(error.toString());
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers use the user captured when the request was built, not one read at send
                // time.
                return Utils.getHeaders(user, context);
            }
        };

        stringRequest.setParams(params);
        return stringRequest;
    }
}
