/*
 * Stores a list of starred attendee ids for each event. insertStarredList replaces one event's
 * whole set inside a transaction, and getStarredIds reads that set back. Rows that belong to other
 * events are never touched. getInstance must run first, since it sets the static helper both
 * methods use.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendees the user starred in matchmaking, per event (attendeesStarredTable).
 */
public class ORMAttendeeStarred extends ORMbase {

    private static ORMAttendeeStarred ourInstance = new ORMAttendeeStarred();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMAttendeeStarred() {
    }

    public static ORMAttendeeStarred getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        // There is no unique constraint, so an id that appears twice in the input is stored twice
        // and returned twice.
        db.execSQL("create table " + StaticResources.B_ATTENDEES_STARRED_TABLE + " ("
                + StaticResources.B_ATTENDEES_STARRED_ID + " VARCHAR, "
                + StaticResources.B_ATTENDEES_STARRED_EVENT_ID + " VARCHAR)");
    }

    /**
     * Replaces the starred attendee ids of the event.
     */
    public void insertStarredList(List<String> attendeeIds, String eventId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // The delete is limited to this event. If an exception stops the loop, endTransaction
            // rolls back both the delete and any inserts already made.
            db.delete(StaticResources.B_ATTENDEES_STARRED_TABLE, StaticResources.B_ATTENDEES_STARRED_EVENT_ID + " = ?", new String[]{eventId});
            // An empty list leaves the event with no stars. A null list throws inside the try, so
            // the finally block rolls back the delete.
            for (String id : attendeeIds) {
                ContentValues values = new ContentValues();
                values.put(StaticResources.B_ATTENDEES_STARRED_ID, id);
                values.put(StaticResources.B_ATTENDEES_STARRED_EVENT_ID, eventId);
                db.insert(StaticResources.B_ATTENDEES_STARRED_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The starred attendee ids of the event.
     */
    public ArrayList<String> getStarredIds(String eventId) {
        ArrayList<String> ids = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // There is no ORDER BY, so ids come back in the order SQLite returns them, not necessarily
        // the order they were saved in.
        Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_ATTENDEES_STARRED_ID + " FROM " + StaticResources.B_ATTENDEES_STARRED_TABLE
                + " WHERE " + StaticResources.B_ATTENDEES_STARRED_EVENT_ID + " = ?", new String[]{eventId});
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            db.close();
        }
        // Returns an empty list, never null, when the event has no starred attendees.
        return ids;
    }
}
