/*
 * Logs an "open_exhibitor_staff" analytics event when a stand staff member is opened. The
 * constructor wraps the StaffMember in an AdditionalAnalyticsData and looks up the current user's
 * attendee id for the event. execute sends both, with the event and exhibitor ids, language,
 * timestamp and app version, through FirebaseAnalyticsManager. The StaffMember is not kept as a
 * field, so only the wrapped data reaches the event.
 */
package com.jalnono.exhibitors.useCases;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.AdditionalAnalyticsData;
import com.jalnono.eccore.model.ContentAnalytics;
import com.jalnono.eccore.model.StaffMember;
import com.jalnono.eccore.model.UserAgent;
import com.jalnono.eccore.utilities.Preferences;

import java.util.Calendar;

public class RegisterClickOnStaffMemberUseCase {

    private Context context;
    private String mEventId;
    private String exhibitorId;
    private AdditionalAnalyticsData additionalData;
    private String attendeeId;

    public RegisterClickOnStaffMemberUseCase(Context context, String exhibitorId, String mEventId, StaffMember staffMember){
        this.context = context;
        this.exhibitorId = exhibitorId;
        this.mEventId = mEventId;
        // Built once, so every execute call sends this same object.
        this.additionalData = new AdditionalAnalyticsData(staffMember);
        // Looked up from the current user's id and this event; if no record exists, execute
        // returns without logging.
        this.attendeeId = ORMAttendee.getInstance(context).getAttendeeId(StaticResources.getCurrentUser().getId(), mEventId);
    }


    public void execute() {
        // Ids are parsed with Integer.parseInt, so the user, event, exhibitor and attendee ids
        // must all be numeric strings or the call throws and no event is logged.
        // Without an attendee record for the event nothing is registered.
        if (this.attendeeId == null) {
            return;
        }
        // The content type stays "exhibitor" and the content id is the exhibitor's, not the staff
        // member's; the staff member is identified only through additionalData.
        FirebaseAnalyticsManager.getInstance(context).registerExhibitorAction(
                new ContentAnalytics(
                        "open_exhibitor_staff",
                        Integer.parseInt(this.attendeeId),
                        additionalData,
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
