/*
 * Logs an "open_exhibitor" analytics event for the current user. The constructor looks up the
 * attendee id for the current user and event once, through ORMAttendee. execute builds a
 * ContentAnalytics payload from that id, the event and exhibitor ids, the upper-cased device
 * language, the current time and the app version, and hands it to FirebaseAnalyticsManager.
 */
package com.jalnono.exhibitors.useCases;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.ContentAnalytics;
import com.jalnono.eccore.model.UserAgent;
import com.jalnono.eccore.utilities.Preferences;

import java.util.Calendar;

public class RegisterClickOnExhibitorActionUseCase {

    private Context context;
    private String mEventId;
    private String exhibitorId;
    private String attendeeId;

    public RegisterClickOnExhibitorActionUseCase(Context context, String exhibitorId, String mEventId){
        this.context = context;
        this.exhibitorId = exhibitorId;
        this.mEventId = mEventId;
        // Read once at construction, so execute never sees an attendee record created later.
        // getCurrentUser() must return a user here, or the getId call throws.
        this.attendeeId = ORMAttendee.getInstance(context).getAttendeeId(StaticResources.getCurrentUser().getId(), mEventId);
    }


    public void execute() {
        // Without an attendee record for the event nothing is registered. Every other id goes
        // through Integer.parseInt before the call, so a null or non-numeric id throws
        // NumberFormatException and nothing is registered.
        if (this.attendeeId == null) {
            return;
        }
        // No additional data is attached: the third argument is null, where the file and staff use
        // cases pass additionalData.
        FirebaseAnalyticsManager.getInstance(context).registerExhibitorAction(
                new ContentAnalytics(
                        "open_exhibitor",
                        Integer.parseInt(this.attendeeId),
                        null,
                        Integer.parseInt(mEventId),
                        Integer.parseInt(exhibitorId),
                        "exhibitor",
                        Utils.getISOLanguage(context).toUpperCase(),
                        Calendar.getInstance().getTimeInMillis(),
                        "android",
                        new UserAgent("Android", Preferences.getString("app_version", "", context)),
                        Integer.parseInt(StaticResources.getCurrentUser().getId())
                )
        );
    }
}
