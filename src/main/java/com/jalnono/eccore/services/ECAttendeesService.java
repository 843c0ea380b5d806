package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMAttendeeStarred;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.model.UidClass;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.request.AttendeeRequest;

import java.util.ArrayList;

/**
 * Attendees of an event: the list, the user's own attendee record, the starred ones and the
 * Firebase uid used by chat.
 */
public class ECAttendeesService {

    /**
     * Looks for the user's attendee record in the event (GET attendees?user_id). Found: it is
     * stored when insertIfFound is set and answered with SERVICE_MY_ATTENDEE_FOUND; otherwise
     * SERVICE_MY_ATTENDEE_NOT_FOUND with null.
     */
    public static void handleRequestMyAttendeeAndInsertIfFound(final Context context, final String eventId, final VolleyResponseListener listener,
                                                               final String userId, final boolean insertIfFound) {
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getUserAttendeeInfoRequest(
                new Response.Listener<Attendee.ListAttendeesDTO>() {
                    @Override
                    public void onResponse(Attendee.ListAttendeesDTO response) {
                        ArrayList<Attendee> mine = new ArrayList<>();
                        if (response.getAttendees() != null) {
                            for (Attendee attendee : response.getAttendees()) {
                                if (userId != null && userId.equals(attendee.getUser_id())) mine.add(attendee);
                            }
                        }
                        if (mine.isEmpty()) {
                            listener.onResponse(null, StaticResources.SERVICE_MY_ATTENDEE_NOT_FOUND);
                            return;
                        }
                        if (insertIfFound) new DatabaseHandler(context).insertAttendeesList(mine, false, eventId);
                        listener.onResponse(mine.get(0), StaticResources.SERVICE_MY_ATTENDEE_FOUND);
                    }
                }, ORMAttendee.getInstance(context).createErrorListener(listener), context, eventId));
    }

    /**
     * GET attendees of the event; they replace the stored ones and are answered with
     * SERVICE_ATTENDEE.
     */
    public static void handleRequestAttendeeListWithNoCache(final Context context, final String eventId, final VolleyResponseListener listener) {
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeListRequest(
                new Response.Listener<Attendee.ListAttendeesDTO>() {
                    @Override
                    public void onResponse(Attendee.ListAttendeesDTO response) {
                        new DatabaseHandler(context).insertAttendeesList(response.getAttendees(), eventId);
                        if (response.getAttendees() != null) ORMAttendee.getInstance(context).saveLinks(response.getAttendees(), eventId);
                        ORMCache.getInstance(context).inserTimestampActual(StaticResources.CACHE_ATTENDEES, eventId);
                        if (listener != null) listener.onResponse(response, StaticResources.SERVICE_ATTENDEE);
                    }
                }, ORMAttendee.getInstance(context).createErrorListener(listener), context, eventId));
    }

    /**
     * Like handleRequestAttendeeListWithNoCache, but while the stored list is recent (ORMCache)
     * it answers at once from storage.
     */
    public static void handleRequestAttendeeList(final Context context, final String eventId, final IRepositoryResponse response) {
        VolleyResponseListener listener = new VolleyResponseListener() {
            @Override
            public void onResponse(Object data, int code) {
                response.onResponse(data, code);
            }

            @Override
            public void onError(String error) {
                response.onError(error);
            }
        };
        if (ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_ATTENDEES, eventId)) {
            handleRequestAttendeeListWithNoCache(context, eventId, listener);
        } else {
            response.onResponse(null, StaticResources.SERVICE_ATTENDEE);
        }
    }

    /**
     * GET the attendees the user starred in matchmaking; their ids are stored and the answer
     * given with SERVICE_ATTENDEE_STARRED. Nothing is asked unless the logged-in user is an
     * attendee of the current event (the request is made for that attendee).
     */
    public static void handleRequestAttendeeStarred(final Context context, final String eventId, final VolleyResponseListener listener) {
        User user = ORMUser.getInstance(context).getUser();
        if (user == null || ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(user.getId()) == null) return;
        Request<AttendeeStarred.ListAttendeesStarredDTO> request = AttendeeRequest.getAttendeeStarredRequest(
                new Response.Listener<AttendeeStarred.ListAttendeesStarredDTO>() {
                    @Override
                    public void onResponse(AttendeeStarred.ListAttendeesStarredDTO response) {
                        ArrayList<String> ids = new ArrayList<>();
                        JsonElement data = new Gson().toJsonTree(response).getAsJsonObject().get("data");
                        if (data != null && data.isJsonArray()) {
                            for (JsonElement item : data.getAsJsonArray()) {
                                ids.add(item.getAsJsonObject().get("id").getAsString());
                            }
                        }
                        ORMAttendeeStarred.getInstance(context).insertStarredList(ids, eventId);
                        if (listener != null) listener.onResponse(response, StaticResources.SERVICE_ATTENDEE_STARRED);
                    }
                }, ORMAttendee.getInstance(context).createErrorListener(listener), context, eventId);
        VolleyConnector.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Chat needs the attendee's Firebase uid. When the attendee has none, it is asked for
     * (users/{id}/firebase_uid) and the attendee is answered with it set; when it has one, the
     * answer is null (nothing to change).
     */
    public static void handleRequestAttendeeFirebaseInfoIfNeeded(final Context context, final Attendee attendee, final VolleyResponseListener listener) {
        if (attendee.getUid() != null && !attendee.getUid().isEmpty()) {
            listener.onResponse(null, StaticResources.SERVICE_ATTENDEE);
            return;
        }
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeFirebaseInfoRequest(
                new Response.Listener<UidClass>() {
                    @Override
                    public void onResponse(UidClass response) {
                        JsonObject json = new Gson().toJsonTree(response).getAsJsonObject();
                        if (json.has("uid")) attendee.setUid(json.get("uid").getAsString());
                        listener.onResponse(attendee, StaticResources.SERVICE_ATTENDEE);
                    }
                }, ORMAttendee.getInstance(context).createErrorListener(listener), context, attendee.getUser_id()));
    }
}
