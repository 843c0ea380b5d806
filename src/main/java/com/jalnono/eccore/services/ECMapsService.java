/*
 * Queues one GET for an event's maps and leaves storing and answering to ORMMaps. ORMMaps builds
 * the success listener bound to the event id and the error listener that wraps the caller's
 * listener.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMMaps;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Maps;
import com.jalnono.ecstaticresources.BrandingResources;

import java.util.ArrayList;

/**
 * Floor maps of an event.
 */
public class ECMapsService {

    /**
     * GET apps/{appId}/maps/{eventId}; ORMMaps stores them and answers SERVICE_MAPS.
     */
    public static void getRequestMaps(Context context, String eventId, VolleyResponseListener listener) {
        ORMMaps ormMaps = ORMMaps.getInstance(context);
        // Example: with eventId "7", APP_ID fills the first placeholder and "7" the second. The
        // TypeToken lets Gson build an ArrayList<Maps> from the JSON array.
        VolleyConnector.getInstance(context).addToRequestQueue(new GsonGETRequest<ArrayList<Maps>>(
                String.format(BrandingResources.URL_PATH_MAPS, BrandingResources.APP_ID, eventId), null, null,
                ormMaps.insertMapsSuccessListener(eventId, listener), ormMaps.createErrorListener(listener), context,
                new TypeToken<ArrayList<Maps>>() {
                }.getType()));
    }
}
