/*
 * Creates the tab table, then stores tabs and reads them back one at a time by id. getInstance
 * sets the static helper that every method opens and closes a database from. insertTabList
 * replaces rows one id at a time inside a single transaction. getTabByIdByEventId maps the first
 * matching row back to a Tabs.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.Tabs;

import java.util.List;

/**
 * The additional tabs (free HTML pages) of the menu, in tabsTable.
 */
public class ORMTabs extends ORMbase {

    /**
     * Columns filled from each tab. The event id is not among them and is added separately on
     * insert.
     */
    private static final String[] COLUMNS = {StaticResources.B_TABS_ID, StaticResources.B_TABS_NAME,
            StaticResources.B_TABS_HEADER, StaticResources.B_TABS_CONTENT};

    private static ORMTabs ourInstance = new ORMTabs();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMTabs() {
    }

    public static ORMTabs getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_TABS_TABLE + " ("
                + StaticResources.B_TABS_ID + " VARCHAR, "
                + StaticResources.B_TABS_NAME + " VARCHAR, "
                + StaticResources.B_TABS_HEADER + " VARCHAR, "
                + StaticResources.B_TABS_CONTENT + " VARCHAR, "
                + StaticResources.B_TABS_EVENT_ID + " VARCHAR)");
    }

    /**
     * Replaces the stored tabs that share an id with the given ones.
     */
    public void insertTabList(List<Tabs> tabs, String eventId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            for (Tabs tab : tabs) {
                ContentValues values = RowJson.toValues(tab, StaticResources.B_TABS_TABLE_PREFIX, COLUMNS);
                // Deletes by id alone, whatever the event, so a stored tab moves to the new event.
                // If the list holds two tabs with id "5", only the later one stays.
                db.delete(StaticResources.B_TABS_TABLE, StaticResources.B_TABS_ID + " = ?",
                        new String[]{values.getAsString(StaticResources.B_TABS_ID)});
                // Added after RowJson, so the argument, not the tab, decides the event.
                values.put(StaticResources.B_TABS_EVENT_ID, eventId);
                db.insert(StaticResources.B_TABS_TABLE, null, values);
            }
            // Without this mark, endTransaction rolls back every delete and insert in the loop.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The tab with this id, or null when it was not fetched.
     */
    public Tabs getTabByIdByEventId(String id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + StaticResources.B_TABS_TABLE + " WHERE " + StaticResources.B_TABS_ID + " = ?",
                new String[]{id});
        try {
            // Matches on the id only and returns the first row, or null when the cursor is empty.
            return cursor.moveToFirst() ? RowJson.fromCursor(cursor, StaticResources.B_TABS_TABLE_PREFIX, Tabs.class) : null;
        } finally {
            cursor.close();
            db.close();
        }
    }
}
