/*
 * Builds the POST that checks an attendee in to a session. The URL combines the session's event id
 * with the attendee id. The body parameters carry the check-in flag and the session id, and the
 * headers come from the stored user.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.GsonPOSTRequest;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.CheckinResult;
import com.jalnono.eccore.model.SessionDTO;
import com.jalnono.eccore.model.User;

import java.util.HashMap;
import java.util.Map;

public class CheckinRequest implements IRequest {

    public static GsonPOSTRequest<CheckinResult> postCheckinOnSessionRequest (Response.Listener<CheckinResult> mResponseListener, IErrorListener errorListener, final Context context, final SessionDTO session, String attendeeId) {

        String url = String.format("https://portal.example/api/v2/events/%s/attendees/%s/checkin_session", session.getEventId(), attendeeId);
        final Class clazz = CheckinResult.class;

        User user = ORMUser.getInstance(context).getUser();
        // Headers are built from the stored user, which may be null; Utils.getHeaders decides what
        // that produces.
        final Map<String, String> headers = Utils.getHeaders(user, context);
        HashMap<String, String> parameters = new HashMap<>();
        // Always sends checkin=1 along with the session id; the event id appears only in the path.
        parameters.put("checkin", "1");
        parameters.put("session_id", session.getId());

        GsonPOSTRequest request = new GsonPOSTRequest<CheckinResult>(false, url, clazz, headers, parameters, mResponseListener, errorListener, context, null);

        return request;

    }

    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
