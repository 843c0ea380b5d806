/*
 * Creates note POST and PUT requests for the logged-in user. Both share getNoteRequest, which
 * attaches the note text, resource type and resource id as params, parses the server's answer into
 * a Note and writes it through ORMNotes: it inserts on create and updates on edit. Without a
 * stored user, neither method builds a request; both show the login alert and return null.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's notes on attendees, speakers, sponsors, exhibitors and sessions. The server answers
 * the saved note, which is stored as synced (status "0") and answered with SERVICE_NOTES.
 */
public class NotesService extends BaseService {

    /**
     * POST users/{u}/notes with note, resource_type and resource_id. Without a logged-in user it
     * asks the user to log in and returns null.
     */
    public static CustomStringRequestContext getPostRequest(Context context, VolleyResponseListener listener, String note,
                                                            String resourceType, String resourceId, IUserRegistrationBack userRegistrationBack) {
        User user = ORMUser.getInstance(context).getUser();
        if (user == null) {
            showAlertUserLogged(context.getString(R.string.you_must_be_logged), userRegistrationBack, context);
            return null;
        }
        String url = String.format("https://client.example/api/v2/users/%s/notes", user.getId());
        return getNoteRequest(context, Request.Method.POST, url, listener, user, note, resourceType, resourceId, false);
    }

    /**
     * PUT users/{u}/notes/{noteId}/ with the new text.
     */
    public static CustomStringRequestContext getPutRequest(Context context, VolleyResponseListener listener, String note,
                                                           String resourceType, String resourceId, String noteId) {
        User user = ORMUser.getInstance(context).getUser();
        if (user == null) {
            // The alert gets null here, where getPostRequest passes its userRegistrationBack.
            showAlertUserLogged(context.getString(R.string.you_must_be_logged), null, context);
            return null;
        }
        // noteId picks the note to replace, and the path keeps a trailing slash.
        String url = String.format("https://client.example/api/v2/users/%s/notes/%s/", user.getId(), noteId);
        return getNoteRequest(context, Request.Method.PUT, url, listener, user, note, resourceType, resourceId, true);
    }

    private static CustomStringRequestContext getNoteRequest(final Context context, int method, String url, final VolleyResponseListener listener,
                                                             final User user, String note, String resourceType, String resourceId,
                                                             final boolean update) {
        // update chooses the store step: true calls updateNote, and false inserts the note under
        // the user's id.
        CustomStringRequestContext request = new CustomStringRequestContext(context, method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Note saved = new Gson().fromJson(response, Note.class);
                            if (update) ORMNotes.getInstance(context).updateNote(saved, "0");
                            else ORMNotes.getInstance(context).insertNote(saved, user.getId(), "0");
                            // The listener must be non-null. An exception thrown from its
                            // onResponse is also caught and passed to onError.
                            listener.onResponse(saved, StaticResources.SERVICE_NOTES);
                        } catch (Exception ex) {
                            listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        Map<String, String> params = new HashMap<>();
        // The request puts the params into the query string as they are, so the text is encoded here.
        try {
            // URLEncoder uses form encoding and turns spaces into "+", so they are rewritten as
            // "%20". For example, "see you" becomes "see+you" and then "see%20you", while a
            // literal "+" is already encoded as "%2B".
            params.put("note", java.net.URLEncoder.encode(note, "UTF-8").replace("+", "%20"));
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch exists only to handle the checked
            // exception.
            params.put("note", note);
        }
        params.put("resource_type", resourceType);
        params.put("resource_id", resourceId);
        // The params are set after construction, before the caller queues the request.
        request.setParams(params);
        return request;
    }
}
