/*
 * Fetches events and the user's registration configurations over Volley, stores them through the
 * ORM singletons, then hands the response to the caller's VolleyResponseListener with a service
 * code. The event list is a two-step chain: the categories request is queued only inside the
 * events callback, so categories are fetched after the events are stored. Failures in either step
 * go to the error listener built by ORMEvents. The registration call uses the listener built by
 * ORMEventRegistrationConfiguration.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMEventRegistrationConfiguration;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.EventCategory;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.eccore.request.EventRequest;
import com.jalnono.ecstaticresources.BrandingResources;

import java.util.ArrayList;

/**
 * Event list and the user's registration state in each event.
 */
public class ECEventService {

    /**
     * GET events?id_where_in=ids, then GET events/categories; the events and their categories are
     * stored in ORMEvents and answered with SERVICE_EVENTS.
     */
    public static void handleRequestEventList(final Context context, String eventIds, final VolleyResponseListener listener) {
        // eventIds goes to EventRequest unchanged; EventRequest decides how it is put into
        // id_where_in.
        VolleyConnector.getInstance(context).addToRequestQueue(EventRequest.getEventListRequest(
                new Response.Listener<Event.ListEventDTO>() {
                    @Override
                    public void onResponse(final Event.ListEventDTO response) {
                        // The events are written before the categories request is queued. If the
                        // categories request fails, the new events are already stored but the
                        // caller only sees the error.
                        ORMEvents.getInstance(context).insertEventList(response.getEvents());
                        VolleyConnector.getInstance(context).addToRequestQueue(new GsonGETRequest<>(BrandingResources.URL_PATH_CATEGORY_EVENTS,
                                null, null, new Response.Listener<ArrayList<EventCategory>>() {
                            @Override
                            public void onResponse(ArrayList<EventCategory> categories) {
                                ORMEvents.getInstance(context).insertEventCategoryList(categories);
                                // The caller receives the events DTO captured from the outer
                                // callback, not the category list; the categories are only written
                                // to ORMEvents.
                                if (listener != null) listener.onResponse(response, StaticResources.SERVICE_EVENTS);
                            }
                        }, ORMEvents.getInstance(context).createErrorListener(listener), context, new TypeToken<ArrayList<EventCategory>>() {
                        }.getType()));
                    }
                }, ORMEvents.getInstance(context).createErrorListener(listener), context, eventIds));
    }

    /**
     * GET events/configuration for the stored user; the configurations are stored in
     * ORMEventRegistrationConfiguration and answered with SERVICE_EVENT_REGISTRATION_CONFIG_USER.
     * The request itself reads the user, so userId is not sent from here.
     */
    public static void handleRequestEventRegistrationList(final Context context, String userId, final VolleyResponseListener listener) {
        VolleyConnector.getInstance(context).addToRequestQueue(EventRequest.getUserRegistrationInfoRequest(
                new Response.Listener<EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO>() {
                    @Override
                    public void onResponse(EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO response) {
                        // With a null configuration list nothing is stored, but the listener is
                        // still answered with that DTO, so callers must handle getConfigurations()
                        // being null.
                        if (response.getConfigurations() != null)
                            ORMEventRegistrationConfiguration.getInstance(context).insertRegistrationConfigurationList(response.getConfigurations());
                        if (listener != null) listener.onResponse(response, StaticResources.SERVICE_EVENT_REGISTRATION_CONFIG_USER);
                    }
                }, ORMEventRegistrationConfiguration.getInstance(context).createErrorListener(listener), context));
    }
}
