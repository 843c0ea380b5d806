/*
 * Keeps the user's favourites in the local like tables and in step with the server.
 * manageFavourites handles a tap: with a logged user it queues a like or unlike request when
 * online, or writes a pending status row and updates the icon when offline. sincro and
 * getAllSincroFavs later push the pending rows through sync, which sends deletes before likes and
 * stores the ids the server answers as synced. The singleton keeps the last context given to
 * getInstance, sincro or getAllSincroFavs, and each db() call builds a fresh DatabaseHandler on
 * it.
 */
package com.jalnono.eccore.manager;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jalnono.components.items.DetailItem;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.LikeAttendees;
import com.jalnono.eccore.model.LikeExhibitors;
import com.jalnono.eccore.model.LikeSession;
import com.jalnono.eccore.model.LikeSponsor;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.ecstaticresources.BrandingResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's favourites (likes) of sessions, speakers, attendees, sponsors and exhibitors, kept in
 * the like tables with a status: "0" synced, "1" liked offline (to post), "2" unliked offline (to
 * delete). Online, a like goes to the server first and is stored as "0" by the caller when the
 * server answers; offline it is stored as pending and sent by sincro.
 *
 * Types of manageFavourites and the codes its answers carry (add / remove): 0 session (0 / 1),
 * 1 speaker (2 / 3), 2 attendee (6 / 7), 4 sponsor (4 / 5), 5 exhibitor (9 / 8).
 */
public class FavoriteManager {

    /**
     * The status written with each like row; sync stores every id the server answers with
     * STATUS_SYNCED.
     */
    private static final String STATUS_SYNCED = "0";
    private static final String STATUS_TO_POST = "1";
    private static final String STATUS_TO_DELETE = "2";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FavoriteManager instance;

    /**
     * Overwritten by getInstance, sincro and getAllSincroFavs; the db() calls inside queued
     * callbacks read whatever context is current when they run.
     */
    private Context context;

    private FavoriteManager() {
    }

    /** The context given last is kept: the login alert of manageFavourites is shown on it. */
    public static FavoriteManager getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        instance.context = context;
        return instance;
    }

    /**
     * Builds a new handler on each call, so a method that makes several calls keeps one in a
     * local.
     */
    private DatabaseHandler db() {
        return new DatabaseHandler(context);
    }

    // region sessions
    public boolean isFavouriteSession(String id) {
        return db().isSessionFavourite(id);
    }

    public ArrayList<String> getFavouriteSessionAsArray() {
        return db().getMySessionsString();
    }

    public void addSessionToFavorites(String id, String status) {
        // Delete then insert replaces any existing row for the id, whatever its status, with one
        // that carries the given status; the other add methods follow the same pattern.
        DatabaseHandler db = db();
        db.deleteSessionLike(id);
        db.insertSessionLike(new LikeSession(id), status);
    }

    public void removeSessionFromFavorites(String id) {
        // Drops the row outright, unlike the two-argument overload, which keeps it.
        db().deleteSessionLike(id);
    }

    public void removeSessionFromFavorites(String id, String status) {
        // Keeps the row and changes only its status, as manageFavourites does offline with
        // STATUS_TO_DELETE so that sync can send the delete later.
        db().updateSessionLike(id, status);
    }
    // endregion

    // region speakers
    public boolean isFavouritePonents(String id) {
        return db().isPonentFavourite(id);
    }

    public void addPonentToFavorites(String id, String status) {
        DatabaseHandler db = db();
        db.deletePonentsLike(id);
        db.insertPonentLike(id, status);
    }

    public void removePonentFromFavorites(String id) {
        db().deletePonentsLike(id);
    }
    // endregion

    // region attendees
    public boolean isFavouriteAttendees(String id) {
        return db().isAttendeeFavourite(id);
    }

    public void addAttendeeToFavorites(String id, String status) {
        DatabaseHandler db = db();
        db.deleteAttendeeLike(id);
        // The like carries the logged user's id, which is null when no user is stored.
        db.insertAttendeeLike(new LikeAttendees(id, userId()), status);
    }

    public void removeAttendeeFromFavorites(String id) {
        db().deleteAttendeeLike(id);
    }
    // endregion

    // region sponsors
    public boolean isFavouriteSponsor(String id) {
        return db().isSponsorFavourite(id);
    }

    public ArrayList<String> getFavouriteSponsorsAsArray() {
        return db().getMySponsorsString();
    }

    public void addSponsorToFavorites(String id, String status) {
        DatabaseHandler db = db();
        db.deleteSponsorLike(id);
        db.insertSponsorLike(new LikeSponsor(id, userId()), status);
    }

    public void removeSponsorFromFavorites(String id) {
        db().deleteSponsorLike(id);
    }

    public void removeSponsorFromFavorites(String id, String status) {
        db().updateSponsorLike(id, status);
    }
    // endregion

    // region exhibitors
    public boolean isFavouriteExhibitors(String id) {
        return db().isExhibitorFavourite(id);
    }

    public ArrayList<String> getFavouriteExhibitorsAsArray() {
        return db().getMyExhibitorsString();
    }

    public void addExhibitorToFavorites(String id, String status) {
        DatabaseHandler db = db();
        db.deleteExhibitorsLike(id);
        db.insertExhibitorLike(new LikeExhibitors(id), status);
    }

    public void removeExhibitorFromFavorites(String id) {
        db().deleteExhibitorsLike(id);
    }
    // endregion

    private String userId() {
        // Null when nobody is logged in, so a like built then carries a null user id.
        User user = ORMUser.getInstance(context).getUser();
        return user == null ? null : user.getId();
    }

    /**
     * Type 3 and any other unlisted number fall through to the exhibitor check, just as the
     * default branches of manageFavourites treat them as exhibitors.
     */
    private boolean isFavourite(int type, String id) {
        switch (type) {
            case 0:
                return isFavouriteSession(id);
            case 1:
                return isFavouritePonents(id);
            case 2:
                return isFavouriteAttendees(id);
            case 4:
                return isFavouriteSponsor(id);
            default:
                return isFavouriteExhibitors(id);
        }
    }

    /**
     * Likes or unlikes the item of the given type. Online the like request is sent and listener
     * gets the answer (codes in the class comment); offline the change is stored as pending and
     * the item's icon is updated at once. Without a logged user the login alert is shown.
     */
    public void manageFavourites(String eventId, int type, String id, VolleyResponseListenerLike listener,
                                 IUserRegistrationBack userRegistrationBack, DetailItem item) {
        // Checked first, so a tap with nobody logged in changes neither the tables nor the server.
        if (ORMUser.getInstance(context).getUser() == null) {
            BaseService.showAlertUserLogged(context.getString(R.string.you_must_be_logged), userRegistrationBack, context);
            return;
        }
        // Read before any change: it decides between adding and removing on both paths and,
        // offline, which icon to show.
        boolean favourite = isFavourite(type, id);
        if (Utils.isOnline(context)) {
            String url;
            int addCode;
            int removeCode;
            switch (type) {
                case 0:
                    url = BrandingResources.URL_PATH_LIKE_SESSION;
                    addCode = 0;
                    removeCode = 1;
                    break;
                case 1:
                    url = BrandingResources.URL_PATH_LIKE_SPEAKERS;
                    addCode = 2;
                    removeCode = 3;
                    break;
                case 2:
                    url = BrandingResources.URL_PATH_LIKE_ATTENDEE;
                    addCode = 6;
                    removeCode = 7;
                    break;
                case 4:
                    url = BrandingResources.URL_PATH_LIKE_SPONSOR;
                    addCode = 4;
                    removeCode = 5;
                    break;
                default:
                    url = BrandingResources.URL_PATH_LIKE_EXHIBITORS;
                    addCode = 9;
                    removeCode = 8;
                    break;
            }
            // An item that is already a favourite gets a delete request with the remove code,
            // otherwise a post with the add code; e.g. type 4 that is already liked sends a delete
            // to the sponsor URL with code 5. Nothing is written locally on this path.
            VolleyConnector.getInstance(context).addToRequestQueue(favourite
                    ? LikeService.getDeleteLikeRequest(context, listener, id, url, removeCode)
                    : LikeService.getPostLikeRequest(eventId, context, listener, id, url, addCode, userRegistrationBack));
            return;
        }
        // Offline, unliking keeps the row but marks it STATUS_TO_DELETE, and liking writes a
        // STATUS_TO_POST row, so sincro later knows what to send.
        switch (type) {
            case 0:
                if (favourite) removeSessionFromFavorites(id, STATUS_TO_DELETE);
                else addSessionToFavorites(id, STATUS_TO_POST);
                break;
            case 1:
                if (favourite) db().updatePonentLike(id, STATUS_TO_DELETE);
                else addPonentToFavorites(id, STATUS_TO_POST);
                break;
            case 2:
                if (favourite) db().updateAttendeeLike(id, STATUS_TO_DELETE);
                else addAttendeeToFavorites(id, STATUS_TO_POST);
                break;
            case 4:
                if (favourite) removeSponsorFromFavorites(id, STATUS_TO_DELETE);
                else addSponsorToFavorites(id, STATUS_TO_POST);
                break;
            default:
                if (favourite) db().updateExhibitorLike(id, STATUS_TO_DELETE);
                else addExhibitorToFavorites(id, STATUS_TO_POST);
                break;
        }
        // The icon shows the new state, the opposite of favourite: an item that was a favourite
        // gets ic_detail_favs, one that was not gets the pressed icon. A null item skips the
        // update, and the online path never changes the icon.
        if (item != null) {
            item.setButtonResource(favourite ? R.drawable.ic_detail_favs : R.drawable.ic_detail_favs_presses);
        }
    }

    /**
     * Sends the favourites changed offline (pending deletes first, then pending likes) and stores
     * the server's answer, the ids the user now likes, as synced. Runs only online with a logged
     * user.
     */
    public void sincro(Context context) {
        // Stored first so that db() and the callbacks queued below use this context.
        this.context = context;
        User user = ORMUser.getInstance(context).getUser();
        if (user == null || !Utils.isOnline(context)) {
            return;
        }
        DatabaseHandler db = db();
        // The current event fills the session, sponsor and attendee URLs; the speaker URLs use
        // only the user id.
        String eventId = ORMInfo.getInstance(context).getCurrentEvent();
        // Each type is synced only when it has pending rows. syncExhibitors is always called but
        // returns at once when it has no pending likes.
        if (db.isAnyFavoriteSessionPending()) syncSessions(user, eventId);
        if (db.isAnyFavoritePonentPending()) syncSpeakers(user);
        if (db.isAnyFavoriteSponsorPending()) syncSponsors(user, eventId);
        if (db.isAnyFavoriteAttendeePending()) syncAttendees(user, eventId);
        syncExhibitors(user);
    }

    /**
     * Brings the favourites of the event from the server; a type with changes still pending is
     * synced instead, so they are not overwritten.
     */
    public void getAllSincroFavs(Context context, String eventId) {
        this.context = context;
        User user = ORMUser.getInstance(context).getUser();
        if (user == null || !Utils.isOnline(context)) {
            return;
        }
        DatabaseHandler db = db();
        VolleyConnector connector = VolleyConnector.getInstance(context);
        // For each type, a pending change chooses the sync path over the fetch. The fetch requests
        // are built with a null listener.
        if (db.isAnyFavoriteSessionPending()) syncSessions(user, eventId);
        else connector.addToRequestQueue(LikeService.getSessionLikeRequest(context, null, eventId));
        if (db.isAnyFavoritePonentPending()) syncSpeakers(user);
        else connector.addToRequestQueue(LikeService.getCachedSpeakersRequest(context, null, eventId));
        if (db.isAnyFavoriteSponsorPending()) syncSponsors(user, eventId);
        else connector.addToRequestQueue(LikeService.getNoCachedSponsorsRequest(context, null, eventId));
        if (db.isAnyFavoriteAttendeePending()) syncAttendees(user, eventId);
        else connector.addToRequestQueue(LikeService.getCachedAttendeesRequest(context, null, eventId));
        // For exhibitors only pending likes are checked: a non-empty pending post list chooses the
        // sync, and otherwise the fetch is queued.
        if (!db.getMyExhibitorsPostStringToSincro().isEmpty()) syncExhibitors(user);
        else connector.addToRequestQueue(LikeService.getCachedExhibitorsRequest(context, null, eventId));
    }

    /**
     * How each type stores the ids the server answers; sync calls it with a fresh handler once the
     * post request succeeds.
     */
    private interface Store {
        void save(DatabaseHandler db, List<String> likedIds);
    }

    private void syncSessions(User user, String eventId) {
        DatabaseHandler db = db();
        // The format arguments differ by type: sessions take the event id, speakers the user id,
        // sponsors the user id then the event id, and attendees the user id for the delete URL but
        // the event id for the post URL.
        sync(user, String.format(BrandingResources.URL_PATH_SINCRO_LIKE_DELETE_SESSIONS, eventId), db.getMySessionDeleteStringToSincro(),
                String.format(BrandingResources.URL_PATH_SINCRO_LIKE_SESSIONS, eventId), db.getMySessionsPostStringToSincro(),
                (store, ids) -> store.insertSessionLikeList(ids, STATUS_SYNCED));
    }

    private void syncSpeakers(User user) {
        DatabaseHandler db = db();
        sync(user, String.format(BrandingResources.URL_PATH_SINCRO_LIKE_DELETE_SPEAKERS, user.getId()), db.getMyPonentsDeleteStringToSincro(),
                String.format(BrandingResources.URL_PATH_SINCRO_LIKE_SPEAKERS, user.getId()), db.getMyPonentsPostStringToSincro(),
                (store, ids) -> store.insertPonentLikeList(ids, STATUS_SYNCED));
    }

    private void syncSponsors(User user, String eventId) {
        DatabaseHandler db = db();
        sync(user, String.format(BrandingResources.URL_PATH_SINCRO_LIKE_DELETE_SPONSOR, user.getId(), eventId), db.getMySponsorsDeleteStringToSincro(),
                String.format(BrandingResources.URL_PATH_SINCRO_LIKE_SPONSORS, user.getId(), eventId), db.getMySponsorsPostStringToSincro(),
                (store, ids) -> store.insertSponsorLikeList(ids, STATUS_SYNCED));
    }

    private void syncAttendees(final User user, String eventId) {
        DatabaseHandler db = db();
        sync(user, String.format(BrandingResources.URL_PATH_SINCRO_LIKE_DELETE_ATTENDEES, user.getId()), db.getMyAttendeesDeleteStringToSincro(),
                String.format(BrandingResources.URL_PATH_SINCRO_LIKE_ATTENDEES, eventId), db.getMyAttendeesPostStringToSincro(),
                (store, ids) -> {
                    // Each answered id becomes a LikeAttendees row paired with the syncing user's
                    // id, as in addAttendeeToFavorites.
                    ArrayList<LikeAttendees> likes = new ArrayList<>();
                    for (String id : ids) likes.add(new LikeAttendees(id, user.getId()));
                    store.insertAttendeeLikeList(likes, STATUS_SYNCED);
                });
    }

    /**
     * Exhibitors have no bulk endpoint: each pending like is sent on its own and stored as synced
     * when the server answers.
     */
    private void syncExhibitors(User user) {
        // Only pending likes are sent; pending exhibitor deletes are not read here.
        List<?> pending = db().getMyExhibitorsPostStringToSincro();
        if (pending.isEmpty()) {
            return;
        }
        // Each id is read under "event_speaker_id" from the row's JSON form. The request uses add
        // code 9, with a null event id and a null registration callback.
        for (String id : idsOf(pending, "event_speaker_id")) {
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostLikeRequest(null, context,
                    new VolleyResponseListenerLike() {
                        @Override
                        public void onResponse(Object data, int code, String resourceId) {
                            // resourceId names the liked item, so only that row is marked synced;
                            // a failed request is only logged and leaves the row pending for the
                            // next sync.
                            db().updateExhibitorLike(resourceId, STATUS_SYNCED);
                        }

                        @Override
                        public void onError(String error) {
                            Utils.printMessage(error);
                        }
                    }, id, BrandingResources.URL_PATH_LIKE_EXHIBITORS, 9, null));
        }
    }

    /** The ids held under key by the like rows, read from their JSON form (what the server is sent). */
    private static List<String> idsOf(List<?> rows, String key) {
        List<String> ids = new ArrayList<>();
        // The rows are turned into a JSON array the way Gson would send them. A row lacking key
        // makes get return null, and getAsString then throws a NullPointerException.
        for (JsonElement row : new Gson().toJsonTree(rows).getAsJsonArray()) {
            ids.add(row.getAsJsonObject().get(key).getAsString());
        }
        return ids;
    }

    /** Sends the pending deletes, then the pending likes, then stores the liked ids answered. */
    private void sync(final User user, String deleteUrl, final List<?> toDelete, final String postUrl, final List<?> toPost,
                      final Store store) {
        final Gson gson = new Gson();
        // On the post's answer, the body is parsed as a JSON array of id strings and handed to
        // store; e.g. ["a","b"] stores two rows as synced.
        final Response.Listener<String> stored = response -> {
            List<String> ids = gson.fromJson(response, new TypeToken<List<String>>() {
            }.getType());
            store.save(db(), ids);
        };
        // Wrapped in a Runnable so the post can be sent either at once or from the delete's
        // success listener.
        final Runnable post = () -> VolleyConnector.getInstance(context)
                .addToRequestQueue(bulkRequest(user, postUrl, gson.toJson(toPost), stored));
        // The post is chained to the delete's success, so deletes reach the server first. A failed
        // delete is only logged, which also skips the post; with nothing to delete, the post goes
        // out at once.
        if (toDelete.isEmpty()) {
            post.run();
        } else {
            VolleyConnector.getInstance(context)
                    .addToRequestQueue(bulkRequest(user, deleteUrl, gson.toJson(toDelete), response -> post.run()));
        }
    }

    /**
     * A form POST whose one parameter "likes" holds the JSON list. Its headers come from the user
     * given, and a failure is only logged.
     */
    private CustomStringRequestContext bulkRequest(final User user, String url, final String likes,
                                                   Response.Listener<String> listener) {
        // Captured when the request is built, so the request and its headers keep this context
        // even if the field changes before the request runs.
        final Context ctx = context;
        return new CustomStringRequestContext(ctx, Request.Method.POST, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.printMessage("Favourites not synced: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, ctx);
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("likes", likes);
                return params;
            }
        };
    }
}
