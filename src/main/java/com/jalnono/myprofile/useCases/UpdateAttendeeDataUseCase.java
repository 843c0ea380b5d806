/*
 * Queues a user-update request and wraps the caller's listener so that a successful answer first
 * copies the returned user's fields into the local attendee record of the event. Errors pass
 * straight through to the caller. The caller's listener runs after the local update, so it sees
 * the attendee already changed.
 */
package com.jalnono.myprofile.useCases;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.UserService;

/**
 * Sends the edited profile of the logged user to the platform. Once saved, the stored user is
 * replaced (by UserService) and the user's attendee record in the event takes the new values, so
 * the attendee lists show them.
 */
public class UpdateAttendeeDataUseCase {

    public UpdateAttendeeDataUseCase() {
    }

    public void execute(Context context, String eventId, String userId, String attendeeId,
                        String firstName, String lastName, String company, String role, String website,
                        String bio, String facebook, String twitter, String linkedin,
                        VolleyResponseListener listener) {
        // The wrapper captures context, userId and eventId of this call, so each execute gets its
        // own wrapper.
        VolleyResponseListener wrapped = new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int requestType) {
                Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(userId, eventId);
                // Both checks matter: with no stored attendee there is nothing to update, and a
                // response that is not a User is passed on untouched.
                if (attendee != null && response instanceof User) {
                    User user = (User) response;
                    // Copied are first and last name, company, role, long bio and LinkedIn;
                    // website, Facebook and Twitter stay as stored on the attendee.
                    attendee.setFirst_name(user.getFirst_name());
                    attendee.setLast_name(user.getLast_name());
                    attendee.setCompany(user.getCompany());
                    attendee.setRole(user.getRole());
                    attendee.setLong_bio(user.getLong_bio());
                    attendee.setLinkedin(user.getLinkedin_url());
                    ORMAttendee.getInstance(context).update(attendee);
                }
                // Runs on both branches, so the caller's listener gets the response whether or not
                // the attendee was updated.
                listener.onResponse(response, requestType);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        };
        // Positional arguments: the nulls are slots this use case leaves empty, so any reordering
        // must follow getPutUpdateUserRequest's parameter list.
        VolleyConnector.getInstance(context).addToRequestQueue(UserService.getPutUpdateUserRequest(context, wrapped,
                firstName, lastName, company, role, null, website, bio, facebook, twitter, linkedin, null,
                null, null, userId, attendeeId));
    }
}
