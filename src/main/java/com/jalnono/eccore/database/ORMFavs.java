/*
 * Defines the five favourites tables, one each for attendees, exhibitors, speakers, sessions and
 * sponsors, and has no read or write methods of its own.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;

/**
 * Creates the five favourite tables. The id is the first column of each, because the sync readers in DatabaseHandler read it by position. Status: 1 to post, 2 to delete, 0 synced.
 */
public class ORMFavs extends ORMbase {

    private static ORMFavs ourInstance = new ORMFavs();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMFavs() {
    }

    public static ORMFavs getInstance(Context context) {
        // Only the static helper is set here; unlike ORMEvents, this getInstance leaves the shared
        // ORMbase context as it was.
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        // Each table has just an id column and a status column, both VARCHAR, so status values are
        // stored as text such as "1"; no key or uniqueness is declared, so the same id can appear
        // in more than one row.
        db.execSQL("create table " + StaticResources.B_ATTENDEE_LIKE_TABLE + " ("
                + StaticResources.B_ATTENDEE_LIKE_ID + " VARCHAR, "
                + StaticResources.B_ATTENDEE_LIKE_STATUS + " VARCHAR" + ")");
        db.execSQL("create table " + StaticResources.B_EXHIBITOR_LIKE_TABLE + " ("
                + StaticResources.B_EXHIBITOR_LIKE_ID + " VARCHAR, "
                + StaticResources.B_EXHIBITOR_LIKE_STATUS + " VARCHAR" + ")");
        db.execSQL("create table " + StaticResources.B_SPEAKER_LIKE_TABLE + " ("
                + StaticResources.B_SPEAKER_LIKE_ID + " VARCHAR, "
                + StaticResources.B_SPEAKER_LIKE_STATUS + " VARCHAR" + ")");
        db.execSQL("create table " + StaticResources.B_SESSION_LIKE_TABLE + " ("
                + StaticResources.B_SESSION_LIKE_ID + " VARCHAR, "
                + StaticResources.B_SESSION_LIKE_STATUS + " VARCHAR" + ")");
        db.execSQL("create table " + StaticResources.B_SPONSOR_LIKE_TABLE + " ("
                + StaticResources.B_SPONSOR_LIKE_ID + " VARCHAR, "
                + StaticResources.B_SPONSOR_LIKE_STATUS + " VARCHAR" + ")");
    }
}
