/*
 * Adds a session to the device calendar through the calendar content provider. One query picks a
 * calendar id, then one event row is built from the session's times, title, description and room
 * name and inserted.
 */
package com.jalnono.eccore.manager;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.utilities.TimeHelper;

import java.util.TimeZone;

/**
 * Writes sessions into the device calendar (the caller has asked for the calendar permissions).
 */
public class CalendarManager {

    /**
     * Adds the session, with its title, description and room, to the first calendar of the
     * device.
     */
    public static void addToCalendar(Activity activity, Session session, String eventId,
                                     IUserRegistrationBack userRegistrationBack, Context context) {
        // -1 means no calendar; it stays so when the query returns null or no rows, and the method
        // then stops before inserting.
        long calendarId = -1;
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            // Only the first row the provider returns is used, whichever calendar that is.
            if (cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
            cursor.close();
        }
        if (calendarId == -1) {
            Utils.printMessage("No calendar on the device");
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // DTSTART and DTEND take milliseconds, so the TimeHelper values are multiplied by 1000;
        // e.g. 1,700,000,000 becomes 1,700,000,000,000.
        values.put(CalendarContract.Events.DTSTART, TimeHelper.getBeginTimeSession(session, session.getTime()) * 1000);
        values.put(CalendarContract.Events.DTEND, TimeHelper.getEndTimeSession(session, session.getTime()) * 1000);
        values.put(CalendarContract.Events.TITLE, session.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, session.getShort_description());
        values.put(CalendarContract.Events.EVENT_LOCATION, ORMRooms.getInstance(context).getRoomName(session.getRoom(), eventId));
        // Timed events need a time zone, so the device default is written.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        // insert gives the new row's Uri, or null when nothing was inserted; either way it is only
        // logged.
        Utils.printMessage("Session " + session.getId() + " added to the calendar: " + uri);
    }
}
