/*
 * Defines the event-language table and reads back the language codes stored for one event;
 * getInstance must run first so that the static helper is set.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;

import java.util.ArrayList;

/**
 * The languages each event is offered in (multilanguageTable).
 */
public class ORMLanguages extends ORMbase {

    private static ORMLanguages ourInstance = new ORMLanguages();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMLanguages() {
    }

    public static ORMLanguages getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_MULTILANGUAGE_TABLE + " ("
                + StaticResources.B_MULTILANGUAGE_ID + " VARCHAR, "
                + StaticResources.B_MULTILANGUAGE_LANGUAGE + " VARCHAR, "
                + StaticResources.B_MULTILANGUAGE_EVENTID + " VARCHAR)");
    }

    /**
     * The language codes of the event, in stored order; empty when none are stored.
     */
    public ArrayList<String> getLanguagesFromEvent(String eventId) {
        ArrayList<String> languages = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The event id is bound as a parameter, and only the language column is selected, so index
        // 0 of the cursor is that column.
        Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_MULTILANGUAGE_LANGUAGE + " FROM " + StaticResources.B_MULTILANGUAGE_TABLE
                + " WHERE " + StaticResources.B_MULTILANGUAGE_EVENTID + " = ?", new String[]{eventId});
        try {
            while (cursor.moveToNext()) {
                languages.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            // The database is closed after each read, so the next call opens it again through the
            // helper.
            db.close();
        }
        return languages;
    }
}
