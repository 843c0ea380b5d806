package com.jalnono.eccore.useCases.attendees;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;

/**
 * Adds an attendee, given by user id, to the user's favourites or removes it. Online the like is
 * sent (FavoriteManager type 2, answers 6 for added and 7 for removed); offline it is kept
 * pending. Answers whether the attendee is now a favourite.
 */
public class ToggleFavouriteUserUseCase {

    private static final int TYPE_ATTENDEE = 2;
    private static final int CODE_ADDED = 6;

    private final Context context;
    private final String eventId;

    public ToggleFavouriteUserUseCase(Context context, String eventId) {
        this.context = context;
        this.eventId = eventId;
    }

    public boolean isFavourite(String userId) {
        // Attendee favourites are kept by user id, as AttendeesDetail keeps them.
        return FavoriteManager.getInstance(context).isFavouriteAttendees(userId);
    }

    public void execute(String userId, final IRepositoryResponse response) {
        final String attendeeId = userId;
        final FavoriteManager favourites = FavoriteManager.getInstance(context);
        favourites.manageFavourites(eventId, TYPE_ATTENDEE, attendeeId, new VolleyResponseListenerLike() {
            @Override
            public void onResponse(Object data, int code, String resourceId) {
                if (code == CODE_ADDED) favourites.addAttendeeToFavorites(resourceId, "0");
                else favourites.removeAttendeeFromFavorites(resourceId);
                response.onResponse(code == CODE_ADDED, code);
            }

            @Override
            public void onError(String error) {
                response.onError(error);
            }
        }, null, null);
        if (!Utils.isOnline(context)) {
            response.onResponse(favourites.isFavouriteAttendees(attendeeId), 0);
        }
    }
}
