/*
 * Uploads photo bytes for the stored user. When the server answers with the new photo URL, it
 * writes that URL into the stored user and tells the listener. Unlike the other services, it
 * builds a plain StringRequest and queues it itself through VolleyConnector, so callers get
 * nothing back. Volley errors end in onFailed with no detail, as do failures in parsing, storing
 * or the success callback.
 */
package com.jalnono.eccore.services;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.ISavePhoto;
import com.jalnono.eccore.model.User;

import java.util.Map;

/**
 * Uploads the user's profile photo.
 */
public class SavePhotoService extends BaseService {

    /**
     * POST users/{u}/save_photo with the JPEG bytes as body. The answer, {"photo_url": ...}, becomes
     * the stored user's photo and is passed to OnPhotoSaved.
     */
    public static void save(final Activity activity, final byte[] photo, final ISavePhoto listener) {
        // The user is read once here. Its id builds the URL, and the same object is captured for
        // the headers and for the rebuild on success.
        final User user = ORMUser.getInstance(activity).getUser();
        String url = String.format("https://client.example/api/v2/users/%s/save_photo", user.getId());
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            String photoUrl = gson.fromJson(response, JsonObject.class).get("photo_url").getAsString();
                            // The copy starts from the user captured when save was called, so any
                            // change to the stored user during the upload is overwritten. Only
                            // photo_url is replaced in the Gson tree.
                            JsonObject stored = gson.toJsonTree(user).getAsJsonObject();
                            stored.addProperty("photo_url", photoUrl);
                            ORMUser.getInstance(activity).updateUser(gson.fromJson(stored, User.class));
                            // If OnPhotoSaved throws, the catch also calls onFailed, although the
                            // stored user was already updated.
                            listener.OnPhotoSaved(photoUrl);
                        } catch (Exception ex) {
                            listener.onFailed();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onFailed();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, activity);
            }

            @Override
            public String getBodyContentType() {
                // Overriding the content type and body sends the raw JPEG bytes instead of form
                // parameters.
                return "image/jpeg";
            }

            @Override
            public byte[] getBody() {
                return photo;
            }
        };
        VolleyConnector.getInstance(activity).addToRequestQueue(request);
    }
}
