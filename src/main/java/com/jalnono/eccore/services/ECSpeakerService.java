/*
 * Fetches an event's speakers and writes them through DatabaseHandler, while errors go through the
 * error listener built by ORMSpeakers. The listener is answered only after the write has finished.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMSpeakers;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.request.SpeakerRequest;

/**
 * Speakers of an event.
 */
public class ECSpeakerService {

    /**
     * GET events/{id}/speakers; the speakers replace the stored ones of the event and are answered
     * with SERVICE_SPEAKERS.
     */
    public static void handleRequestShortList(final Context context, final String eventId, final VolleyResponseListener listener) {
        VolleyConnector.getInstance(context).addToRequestQueue(SpeakerRequest.getSpeakerListRequest(
                new Response.Listener<Speaker.ListSpeakerDTO>() {
                    @Override
                    public void onResponse(Speaker.ListSpeakerDTO response) {
                        // A new DatabaseHandler is built for each response. The write runs before
                        // the listener, so a caller that reads the database inside onResponse sees
                        // the new speakers.
                        new DatabaseHandler(context).insertPonentsList(response.getSpeakers(), true, eventId);
                        if (listener != null) listener.onResponse(response, StaticResources.SERVICE_SPEAKERS);
                    }
                }, ORMSpeakers.getInstance(context).createErrorListener(listener), context, eventId));
    }
}
