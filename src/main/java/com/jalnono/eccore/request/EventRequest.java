/*
 * Builds GET requests for events: one filters the event list by a caller-supplied id_where_in
 * value, and the other fetches registration configuration for the stored user. Both parse into
 * list DTOs and send no headers. getRequest returns null, so requests come from the static
 * factories.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.eccore.model.User;

import java.util.HashMap;

public class EventRequest implements IRequest {

    public static GsonGETRequest<Event.ListEventDTO> getEventListRequest(Response.Listener<Event.ListEventDTO> mResponseListener, IErrorListener errorListener, final Context context, String eventRequestData ) {

        final String url = String.format("https://portal.example/api/v2/events") ;

        final HashMap<String, String> parameters = new HashMap<>();
        // The caller's string is sent unchanged as the id_where_in filter, so it must already be
        // in the form the server expects.
        parameters.put("id_where_in", eventRequestData);
        GsonGETRequest request = new GsonGETRequest<>(url, Event.ListEventDTO.class, null, parameters, mResponseListener, errorListener, context );
        return request;
    }

    public static GsonGETRequest<EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO> getUserRegistrationInfoRequest(Response.Listener<EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO> mResponseListener, IErrorListener errorListener, final Context context) {

        final String url = String.format("https://portal.example/api/v2/events/configuration") ;

        final HashMap<String, String> parameters = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        // With no stored user, the configuration request is sent without user_id.
        if (user != null)
            parameters.put("user_id", user.getId());
        GsonGETRequest request = new GsonGETRequest<>(url, EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO.class, null, parameters, mResponseListener, errorListener, context );
        return request;
    }

    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
