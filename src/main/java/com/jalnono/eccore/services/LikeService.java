/*
 * Each GET method picks a cache key and a URL, then passes a Store lambda to getLikesRequest.
 * getLikesRequest reads the current user for the headers, checks that the body parses as a JSON
 * array, lets the lambda write it and then answers. The POST and DELETE methods share
 * getLikeRequest, which formats the caller's URL pattern and passes the item id back to the
 * listener. Any method that can skip the request returns null, so callers must check the result
 * before queuing it.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.LikeAttendees;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the Volley requests for the user's favourites ("likes"). The GET requests read the ids the
 * user liked in an event, store them as synced (status "0") in the like tables and answer the
 * list with SERVICE_FAVS. The cached ones return null while the last fetch is recent (ORMCache).
 * The POST and DELETE requests like or unlike one item and answer onResponse(body, code, id).
 */
public class LikeService extends BaseService {

    /**
     * This is the write step for each endpoint. Every GET passes a lambda that picks the
     * DatabaseHandler method, so parsing, headers and error handling stay in getLikesRequest.
     */
    private interface Store {
        void save(DatabaseHandler db, String body);
    }

    public static CustomStringRequestContext getCachedSpeakersRequest(Context context, VolleyResponseListener listener, String eventId) {
        // When doRefreshTable returns false, the stored likes for this event are still recent, and
        // the null return tells the caller to skip the network.
        if (!ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_LIKES_SPEAKERS, eventId)) return null;
        // ids(body) parses the body again, this time as strings, for insertPonentLikeList.
        return getLikesRequest(context, listener, String.format("https://client.example/api/v2/events/%s/speakers/likes", eventId),
                (db, body) -> db.insertPonentLikeList(ids(body), "0"));
    }

    public static CustomStringRequestContext getCachedExhibitorsRequest(Context context, VolleyResponseListener listener, String eventId) {
        if (!ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_LIKES_EXHIBITORS, eventId)) return null;
        return getLikesRequest(context, listener, String.format("https://client.example/api/v2/events/%s/exhibitors/likes", eventId),
                (db, body) -> db.insertExhibitorsLikeList(ids(body), "0"));
    }

    public static CustomStringRequestContext getCachedSponsorsRequest(Context context, VolleyResponseListener listener, String eventId) {
        if (!ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_SPONSOR, eventId)) return null; // no likes entry of its own for sponsors
        return getNoCachedSponsorsRequest(context, listener, eventId);
    }

    /**
     * There is no cache check here, so a request is always built; getCachedSponsorsRequest reaches
     * this only after its own check.
     */
    public static CustomStringRequestContext getNoCachedSponsorsRequest(Context context, VolleyResponseListener listener, String eventId) {
        return getLikesRequest(context, listener, String.format("https://client.example/api/v2/events/%s/sponsors/likes", eventId),
                (db, body) -> db.insertSponsorLikeList(ids(body), "0"));
    }

    public static CustomStringRequestContext getCachedAttendeesRequest(Context context, VolleyResponseListener listener, String eventId) {
        if (!ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_LIKES_ATTENDEES, eventId)) return null;
        // The user is read here for the URL and read again inside getLikesRequest for the headers.
        User user = ORMUser.getInstance(context).getUser();
        return getLikesRequest(context, listener,
                String.format("https://client.example/api/v2/events/%s/attendees/follows/%s", eventId, user == null ? null : user.getId()),
                (db, body) -> {
                    // Unlike the other lists, follows come back as objects, so they are parsed
                    // into LikeAttendees instead of going through ids().
                    List<LikeAttendees> likes = new Gson().fromJson(body, new TypeToken<List<LikeAttendees>>() {
                    }.getType());
                    db.insertAttendeeLikeList(likes, "0");
                });
    }

    /**
     * Sessions have no cache check, so this always returns a request.
     */
    public static CustomStringRequestContext getSessionLikeRequest(Context context, VolleyResponseListener listener, String eventId) {
        return getLikesRequest(context, listener, String.format("https://client.example/api/v2/events/%s/sessions/likes", eventId),
                (db, body) -> db.insertSessionLikeList(ids(body), "0"));
    }

    /**
     * Likes one item: POST urlFormat formatted with (user id, item id). Without a logged-in user it
     * asks the user to log in and returns null.
     */
    public static CustomStringRequestContext getPostLikeRequest(String eventId, Context context, VolleyResponseListenerLike listener,
                                                                String id, String urlFormat, int code, IUserRegistrationBack userRegistrationBack) {
        User user = ORMUser.getInstance(context).getUser();
        if (user == null) {
            showAlertUserLogged(context.getString(R.string.you_must_be_logged), userRegistrationBack, context);
            return null;
        }
        return getLikeRequest(context, Request.Method.POST, listener, user, id, urlFormat, code);
    }

    /**
     * Unlikes one item: DELETE urlFormat formatted with (user id, item id).
     */
    public static CustomStringRequestContext getDeleteLikeRequest(Context context, VolleyResponseListenerLike listener,
                                                                  String id, String urlFormat, int code) {
        return getLikeRequest(context, Request.Method.DELETE, listener, ORMUser.getInstance(context).getUser(), id, urlFormat, code);
    }

    private static CustomStringRequestContext getLikeRequest(final Context context, int method, final VolleyResponseListenerLike listener,
                                                             final User user, final String id, String urlFormat, final int code) {
        // Example: a pattern such as ".../users/%s/likes/%s" with user id "u1" and item "s9" gives
        // ".../users/u1/likes/s9".
        String url = String.format(urlFormat, user == null ? null : user.getId(), id);
        return new CustomStringRequestContext(context, method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The item id is passed back so a caller with several like requests in
                        // flight can tell which one finished; code is whatever the caller
                        // supplied.
                        if (listener != null) listener.onResponse(response, code, id);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the text of the VolleyError reaches the caller.
                        if (listener != null) listener.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for headers when it sends the request; they are built each time from
                // the user captured when the request was created.
                return Utils.getHeaders(user, context);
            }
        };
    }

    private static CustomStringRequestContext getLikesRequest(final Context context, final VolleyResponseListener listener,
                                                              String url, final Store store) {
        // The user is captured once, when the request is built, and used for the headers.
        final User user = ORMUser.getInstance(context).getUser();
        return new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parsing into a generic list checks that the body is a JSON array. A
                            // malformed body throws here, before store.save, so nothing is written
                            // and the listener gets onError.
                            ArrayList<Object> list = new Gson().fromJson(response, new TypeToken<ArrayList<Object>>() {
                            }.getType());
                            store.save(new DatabaseHandler(context), response);
                            // The listener gets the generic list, whose elements are Gson's
                            // strings or maps, not the typed data the lambda stored.
                            if (listener != null) listener.onResponse(list, StaticResources.SERVICE_FAVS);
                        } catch (Exception ex) {
                            // Exceptions thrown inside the store lambda, such as database errors,
                            // also end up here.
                            if (listener != null) listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) listener.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
    }

    /**
     * The body is a JSON array of ids.
     */
    private static List<String> ids(String body) {
        // Example: ["12","15"] gives a list of the strings "12" and "15".
        return new Gson().fromJson(body, new TypeToken<List<String>>() {
        }.getType());
    }
}
