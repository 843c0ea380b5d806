/*
 * Only the request is built here. ORMSponsors provides both the success and the error listener, so
 * storing and answering happen in that class and this service keeps no state.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.SponsorRequest;

/**
 * Sponsors of an event.
 */
public class ECSponsorsService {

    /**
     * GET events/{id}/sponsors; ORMSponsors stores them and answers SERVICE_SPONSORS.
     */
    public static void handleRequestSponsorList(final Context context, final String eventId, final VolleyResponseListener listener) {
        // The same ORMSponsors instance supplies both listeners for the request.
        ORMSponsors ormSponsors = ORMSponsors.getInstance(context);
        VolleyConnector.getInstance(context).addToRequestQueue(SponsorRequest.getSponsorListRequest(
                ormSponsors.insertSponsorListSuccessListener(listener), ormSponsors.createErrorListener(listener), context, eventId));
    }
}
