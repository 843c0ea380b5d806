package com.jalnono.exhibitors.useCases;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.AdditionalAnalyticsData;
import com.jalnono.eccore.model.ContentAnalytics;
import com.jalnono.eccore.model.UserAgent;
import com.jalnono.eccore.utilities.Preferences;

import java.util.Calendar;

/**
 * Logs an "open_rrss" event when one of the exhibitor's social links is opened.
 */
public class RegisterClickOnExhibitorRRSSUseCase {

    private Context context;
    private String mEventId;
    private String exhibitorId;
    private String rrss_type;
    private String rrss_url;
    private AdditionalAnalyticsData additionalData;
    private String attendeeId;
    public RegisterClickOnExhibitorRRSSUseCase(Context context, String exhibitorId, String mEventId, String rrss_type, String rrss_url){
        this.context = context;
        this.exhibitorId = exhibitorId;
        this.mEventId = mEventId;
        this.rrss_type = rrss_type;
        this.rrss_url = rrss_url;
        // Type and URL go into the additional data as given, in that order.
        this.additionalData = new AdditionalAnalyticsData(rrss_type,rrss_url);
        this.attendeeId = ORMAttendee.getInstance(context).getAttendeeId(StaticResources.getCurrentUser().getId(), mEventId);
    }


    public void execute() {
        // The timestamp is taken when execute runs, while the attendee id was fixed in the
        // constructor. The language is upper-cased, e.g. "es" becomes "ES". A missing app_version
        // preference yields an empty version string, not a failure.
        // Without an attendee record for the event nothing is registered.
        if (this.attendeeId == null) {
            return;
        }
        FirebaseAnalyticsManager.getInstance(context).registerExhibitorAction(
                new ContentAnalytics(
                        "open_rrss",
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
