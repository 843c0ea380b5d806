/*
 * Creates the recommendations table and answers two questions about it that are used for paging:
 * how many rows were skipped, and which ids were reviewed, as a comma-separated list. Each reader
 * opens the helper's readable database, runs one raw query with the status bound as an argument,
 * and closes the cursor and the database in finally. getInstance must run first, since it sets the
 * static helper. Neither query filters by event, so both cover every row in the table.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;

/**
 * The matchmaking recommendations of the user (attendeesHightlightedTable, 10 columns in the
 * order DatabaseOperationRequest.insertlistOnConflict binds them). hg_status is "0" while a
 * recommendation is not reviewed, "1" once accepted and "2" once skipped.
 */
public class ORMAttendeeHightlighted extends ORMbase {

    private static ORMAttendeeHightlighted ourInstance = new ORMAttendeeHightlighted();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMAttendeeHightlighted() {
    }

    public static ORMAttendeeHightlighted getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        // UNIQUE over id and event id allows the same recommendation once in each event; a second
        // row with the same pair violates the constraint.
        db.execSQL("create table " + StaticResources.B_ATTENDEES_HIGHTLIGHTED_TABLE + " ("
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_ID + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_USERID + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_FIRSTNAME + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_LASTNAME + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_COMPANY + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_ROLE + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_PHOTO + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_ORDER + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_STATUS + " VARCHAR, "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID + " VARCHAR, "
                + "UNIQUE (" + StaticResources.B_ATTENDEES_HIGHTLIGHTED_ID + ", "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID + "))");
    }

    /**
     * How many recommendations the user skipped, sent as "skip" to page past them.
     */
    public int getAttendeesSkippedCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The status is compared as the string "2" because every column is VARCHAR.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + StaticResources.B_ATTENDEES_HIGHTLIGHTED_TABLE + " WHERE "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_STATUS + " = ?", new String[]{"2"});
        try {
            // COUNT(*) always returns one row, so the 0 fallback only applies if the cursor is
            // empty.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * The ids of the reviewed recommendations, comma separated, or null when there are none.
     */
    public String getAttendeesRecommendedAsString() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // "!= 0" selects both accepted ("1") and skipped ("2") rows. A row with a NULL status is
        // left out, because NULL != '0' is NULL in SQL and is not true.
        Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_ATTENDEES_HIGHTLIGHTED_ID + " FROM "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_TABLE + " WHERE "
                + StaticResources.B_ATTENDEES_HIGHTLIGHTED_STATUS + " != ?", new String[]{"0"});
        try {
            StringBuilder ids = new StringBuilder();
            while (cursor.moveToNext()) {
                // A separator is added before every id except the first, so the ids a, b and c
                // become "a,b,c" with no trailing comma.
                if (ids.length() > 0) ids.append(",");
                ids.append(cursor.getString(0));
            }
            // Returns null, not an empty string, when no row is reviewed.
            return ids.length() == 0 ? null : ids.toString();
        } finally {
            cursor.close();
            db.close();
        }
    }
}
