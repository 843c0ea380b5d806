/*
 * Static factories build Volley GET requests for an event's attendee endpoints, and each parses
 * its response into the given model class through the project's Gson request types. The caller
 * still has to add the returned request to a queue, and the parsed result or error arrives through
 * the listeners it passed in. Several factories read the stored user from ORMUser: either to add a
 * user_id query parameter, or to look up the current user's attendee id for the path. Headers are
 * always null here. The instance getRequest from IRequest returns null, so requests come only from
 * the static methods.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETOBJECTRequest;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMAttendeeHightlighted;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeHightLighted;
import com.jalnono.eccore.model.AttendeeQuestion;
import com.jalnono.eccore.model.AttendeeQuestionResponse;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.model.UidClass;
import com.jalnono.eccore.model.User;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendeeRequest implements IRequest {
    /**
     * Fetches every attendee of the event with no query parameters; the response is parsed into a
     * list DTO.
     */
    public static GsonGETRequest<Attendee.ListAttendeesDTO> getAttendeeListRequest(Response.Listener<Attendee.ListAttendeesDTO> mResponseListener, IErrorListener errorListener, final Context context, final String eventId) {

        String url = String.format("https://portal.example/api/v2/events/%s/attendees", eventId);

        final Class clazz = Attendee.ListAttendeesDTO.class;
        final Map<String, String> headers = null;
        final HashMap<String, String> parameters = new HashMap<>();

        GsonGETRequest request = new GsonGETRequest<>(url, clazz, headers, parameters, mResponseListener, errorListener, context );
        return request;
    }

    /**
     * Builds the same URL, class and empty parameters as getAttendeeListRequest.
     */
    public static GsonGETRequest<Attendee.ListAttendeesDTO> getBasicAttendeeListRequest(Response.Listener<Attendee.ListAttendeesDTO> mResponseListener, IErrorListener errorListener, final Context context, final String eventId) {

        String url = String.format("https://portal.example/api/v2/events/%s/attendees", eventId);

        final Class clazz = Attendee.ListAttendeesDTO.class;
        final Map<String, String> headers = null;
        final HashMap<String, String> parameters = new HashMap<>();

        GsonGETRequest request = new GsonGETRequest<>(url, clazz, headers, parameters, mResponseListener, errorListener, context );
        return request;
    }


    public static GsonGETRequest<Attendee.ListAttendeesDTO> getUserAttendeeInfoRequest(Response.Listener<Attendee.ListAttendeesDTO> mResponseListener, IErrorListener errorListener, final Context context, final String eventId) {

        String url = String.format("https://portal.example/api/v2/events/%s/attendees", eventId);

        final Class clazz = Attendee.ListAttendeesDTO.class;

        final Map<String, String> headers = null;

        final HashMap<String, String> parameters = new HashMap<>();
        // Without a stored user no user_id is sent, and the request matches the full attendee
        // list.
        User user = ORMUser.getInstance(context).getUser();
        if (user != null)
            parameters.put("user_id", user.getId());

        GsonGETRequest request = new GsonGETRequest<>(url, clazz, headers, parameters, mResponseListener, errorListener, context );
        return request;
    }

    public static GsonGETRequest<Attendee> getAttendeeInfoRequest(Response.Listener<Attendee> mResponseListener, IErrorListener errorListener, final Context context, final String eventId, String attendeeId) {

        // The path takes the event id first and then the attendee id, for example
        // events/10/attendees/55.
        String url = String.format("https://portal.example/api/v2/events/%s/attendees/%s", eventId, attendeeId);

        final Class clazz = Attendee.class;

        final Map<String, String> headers = null;

        final HashMap<String, String> parameters = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null)
            parameters.put("user_id", user.getId());

        GsonGETRequest request = new GsonGETRequest<>(url, clazz, headers, null, mResponseListener, errorListener, context );
        return request;
    }

    /**
     * Returns null when no user is stored, so callers must check before queueing. The path uses
     * the current user's attendee id for this event, looked up locally from the user id.
     */
    public static GsonGETRequest<AttendeeHightLighted.ListAttendeesHightlightedDTO> getAttendeeHightlightedRequest(Response.Listener<AttendeeHightLighted.ListAttendeesHightlightedDTO> mResponseListener, IErrorListener errorListener, final Context context, final String eventId, boolean useSkip) {
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            final String url = String.format("https://portal.example/api/v2/events/%s/matchmaking/%s/highlighted", eventId, ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(user.getId()).getId() );

            final Map<String, String> headers = null;
            final HashMap<String, String> parameters = new HashMap<>();
            // Both values come from local highlight storage and are sent only when useSkip is
            // false.
            int skipValue = ORMAttendeeHightlighted.getInstance(context).getAttendeesSkippedCount();
            String reviewedAttendees = ORMAttendeeHightlighted.getInstance(context).getAttendeesRecommendedAsString();
            // When useSkip is false and reviewed ids exist, they are sent as one string so the
            // server can leave them out.
            if ((Boolean.FALSE.equals(useSkip)) && (reviewedAttendees != null)) {
                parameters.put("reviewed", reviewedAttendees);
            }

            // For example, useSkip false with 3 skipped gives skip=3; a count of 0, or useSkip
            // true, sends no skip parameter.
            if (Boolean.FALSE.equals(useSkip) && skipValue > 0)
                parameters.put("skip", skipValue + "");

            Type type = new TypeToken<List<AttendeeHightLighted>>(){}.getType();

            final GsonGETRequest request = new GsonGETRequest<>(url, AttendeeHightLighted.ListAttendeesHightlightedDTO.class, headers, parameters, mResponseListener, errorListener, context );
            return request;
        }
        return null;
    }
    /**
     * Like the highlighted request, it needs a stored user to resolve the attendee id in the path
     * and returns null otherwise; no query parameters are sent.
     */
    public static GsonGETRequest<AttendeeStarred.ListAttendeesStarredDTO> getAttendeeStarredRequest(Response.Listener<AttendeeStarred.ListAttendeesStarredDTO> mResponseListener, IErrorListener errorListener, final Context context, final String eventId) {
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            final String url = String.format("https://portal.example/api/v2/events/%s/matchmaking/%s/starred", eventId, ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(user.getId()).getId() );

            final Map<String, String> headers = null;
            final GsonGETRequest request = new GsonGETRequest<>(url, AttendeeStarred.ListAttendeesStarredDTO.class, headers, null, mResponseListener, errorListener, context );
            return request;
        }
        return null;
    }

    /**
     * Uses the object request type and parses the question filters of the event into
     * AttendeeQuestion.
     */
    public static GsonGETOBJECTRequest<AttendeeQuestion> getAttendeeQuestionRequest(Response.Listener<AttendeeQuestion> mResponseListener, IErrorListener errorListener, final Context context, final String eventId) {

        String url = String.format("https://portal.example/api/v2/events/%s/questions_filters", eventId);

        final Class clazz = AttendeeQuestion.class;

        final Map<String, String> headers = null;

        final HashMap<String, String> parameters = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null)
            parameters.put("user_id", user.getId());

        GsonGETOBJECTRequest request = new GsonGETOBJECTRequest<>(url, clazz, headers, null, mResponseListener, errorListener, context );
        return request;
    }

    /**
     * Fetches the responses to the event's question filters; unlike the questions request, it also
     * passes a List<String> type to the request.
     */
    public static GsonGETOBJECTRequest<AttendeeQuestionResponse> getAttendeeQuestionResponsesRequest(Response.Listener<AttendeeQuestionResponse> mResponseListener, IErrorListener errorListener, final Context context, final String eventId) {

        String url = String.format("https://portal.example/api/v2/events/%s/questions_filters_responses", eventId);

        final Class clazz = AttendeeQuestionResponse.class;

        final Map<String, String> headers = null;

        final HashMap<String, String> parameters = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null)
            parameters.put("user_id", user.getId());

        Type type = new TypeToken<List<String>>(){}.getType();


        GsonGETOBJECTRequest request = new GsonGETOBJECTRequest<>(url, clazz, headers, null, mResponseListener, errorListener, context, type );
        return request;
    }

    public static GsonGETRequest<UidClass> getAttendeeFirebaseInfoRequest(Response.Listener<UidClass> mResponseListener, IErrorListener errorListener, final Context context, final String userId) {

        // The path uses the userId argument, not the stored user, and the response is parsed into
        // UidClass.
        String url = String.format("https://portal.example/api/v2/users/%s/firebase_uid/", userId);

        final Class clazz = UidClass.class;

        final Map<String, String> headers = null;

        final HashMap<String, String> parameters = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null)
            parameters.put("user_id", user.getId());

        GsonGETRequest request = new GsonGETRequest<>(url, clazz, headers, null, mResponseListener, errorListener, context );
        return request;
    }

    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
