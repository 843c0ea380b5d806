/*
 * Logs an "open_file" analytics event when an exhibitor's file is opened. The constructor copies
 * the file's title, MIME type and URL into an AdditionalAnalyticsData and looks up the current
 * user's attendee id for the event. execute sends that data, with the parsed ids, language,
 * timestamp and app version, through FirebaseAnalyticsManager.registerExhibitorAction. Each
 * execute call sends a new event with a fresh timestamp but the same attendee id and file data.
 */
package com.jalnono.exhibitors.useCases;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.AdditionalAnalyticsData;
import com.jalnono.eccore.model.ContentAnalytics;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.UserAgent;
import com.jalnono.eccore.utilities.Preferences;

import java.util.Calendar;

public class RegisterClickOnExhibitorFileUseCase {

    private Context context;
    private String mEventId;
    private String exhibitorId;
    /**
     * Read only in the constructor to build additionalData; execute uses additionalData instead.
     */
    private Files file;
    private AdditionalAnalyticsData additionalData;
    private String attendeeId;

    public RegisterClickOnExhibitorFileUseCase(Context context, String exhibitorId, String mEventId, Files file){
        this.context = context;
        this.exhibitorId = exhibitorId;
        this.mEventId = mEventId;
        this.file = file;
        // The title, MIME type and URL are read here at construction, not when execute runs, and a
        // null file throws NullPointerException.
        this.additionalData = new AdditionalAnalyticsData(this.file.getTitle(), this.file.getMime(), this.file.getUrl());
        // Looked up once, so if the attendee is missing now, every later execute call returns
        // without logging.
        this.attendeeId = ORMAttendee.getInstance(context).getAttendeeId(StaticResources.getCurrentUser().getId(), mEventId);
    }


    public void execute() {
        // The payload matches the other exhibitor use cases except for the action name and
        // additional data. All ids must be numeric strings or parseInt throws before anything is
        // sent.
        // Without an attendee record for the event nothing is registered.
        if (this.attendeeId == null) {
            return;
        }
        FirebaseAnalyticsManager.getInstance(context).registerExhibitorAction(
                new ContentAnalytics(
                        "open_file",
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
