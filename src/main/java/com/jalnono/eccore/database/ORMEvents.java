/*
 * Stores the event list and the event categories, and defines two more per-event tables that other
 * classes use. COLUMNS is the one list of event columns: create builds the table from it, and
 * insertEventList hands it to RowJson with the table prefix when turning each Event into a row.
 * Reads go through query, which runs SELECT * with an optional WHERE and lets RowJson build each
 * Event back from the cursor. Each write deletes the whole table first inside a transaction, so a
 * new list replaces the old one rather than merging with it.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.EventCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of the app (eventsTable) and their categories (eventsCategoryTable). It also creates
 * the per-event tables info and statusTable, which ORMInfo's logout and ORMStatus use.
 */
public class ORMEvents extends ORMbase {

    /**
     * Every column is declared VARCHAR, so coordinates, times and flags are all kept as text; the
     * order here is the column order of the created table.
     */
    private static final String[] COLUMNS = {
            StaticResources.B_EVENTS_ID, StaticResources.B_EVENTS_TITTLE, StaticResources.B_EVENTS_DESCRIPTION,
            StaticResources.B_EVENTS_IMAGE, StaticResources.B_EVENTS_STARTTIME, StaticResources.B_EVENTS_ENDTIME,
            StaticResources.B_EVENTS_TIMEZONE, StaticResources.B_EVENTS_VENUENAME, StaticResources.B_EVENTS_VENUEADDRESS,
            StaticResources.B_EVENTS_LATITUDE, StaticResources.B_EVENTS_LONGITUDE, StaticResources.B_EVENTS_WEBSITE,
            StaticResources.B_EVENTS_URL, StaticResources.B_EVENTS_TWITTER_TAG, StaticResources.B_EVENTS_LANGUAGE,
            StaticResources.B_EVENTS_ISPRIVATE, StaticResources.B_EVENTS_CLOSED, StaticResources.B_EVENTS_OWNER_ID,
            StaticResources.B_EVENTS_CATEGORYID, "ev_default_languaje"
    };

    private static ORMEvents ourInstance = new ORMEvents();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMEvents() {
    }

    public static ORMEvents getInstance(Context context) {
        // As in ORMSponsors: the inherited createErrorListener reads the shared context.
        ORMbase.context = context;
        // Replaces the static helper on each call; the singleton itself holds no other state.
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table " + StaticResources.B_EVENTS_TABLE + " (");
        // The last column closes the statement instead of adding a comma; with three columns a, b,
        // c the text ends "a VARCHAR, b VARCHAR, c VARCHAR)".
        for (int i = 0; i < COLUMNS.length; i++) {
            sql.append(COLUMNS[i]).append(i < COLUMNS.length - 1 ? " VARCHAR, " : " VARCHAR)");
        }
        db.execSQL(sql.toString());
        db.execSQL("create table " + StaticResources.B_EVENTS_CATEGORY_TABLE + " ("
                + StaticResources.B_EVENTS_CATEGORY_ID + " VARCHAR, "
                + StaticResources.B_EVENTS_CATEGORY_NAME + " VARCHAR, "
                + StaticResources.B_EVENTS_CATEGORY_STATUS + " VARCHAR)");
        // The info table's second column name is written literally here rather than taken from
        // StaticResources.
        db.execSQL("create table " + StaticResources.B_INFO_TABLE + " ("
                + StaticResources.B_INFO_EVENT_ID + " VARCHAR, feednotread VARCHAR)");
        db.execSQL("create table " + StaticResources.B_STATUS_TABLE + " ("
                + StaticResources.B_SATUS_EVENTID + " VARCHAR, "
                + StaticResources.B_STATUS_FEED + " VARCHAR)");
    }

    /**
     * Replaces the stored events with the answer of GET events.
     */
    public void insertEventList(List<Event> events) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // This runs even when events is null, so a null list commits an empty table rather
            // than keeping the old rows.
            db.delete(StaticResources.B_EVENTS_TABLE, null, null);
            if (events != null) {
                for (Event event : events) {
                    db.insert(StaticResources.B_EVENTS_TABLE, null,
                            RowJson.toValues(event, StaticResources.B_EVENTS_TABLE_PREFIX, COLUMNS));
                }
            }
            // Reached only if every insert finished without throwing; otherwise endTransaction
            // also rolls back the delete.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Replaces the stored event categories with the answer of GET events/categories.
     */
    public void insertEventCategoryList(List<EventCategory> categories) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // All categories are deleted first, so the stored set is exactly the last list passed
            // in.
            db.delete(StaticResources.B_EVENTS_CATEGORY_TABLE, null, null);
            for (EventCategory category : categories) {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(StaticResources.B_EVENTS_CATEGORY_ID, category.getId());
                values.put(StaticResources.B_EVENTS_CATEGORY_NAME, category.getName());
                values.put(StaticResources.B_EVENTS_CATEGORY_STATUS, category.getStatus());
                db.insert(StaticResources.B_EVENTS_CATEGORY_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public Event getEventById(String id) {
        ArrayList<Event> events = query(" WHERE " + StaticResources.B_EVENTS_ID + " = ?", new String[]{id});
        // The id column has no key, so duplicates can exist; only the first matching row is
        // returned, and no match gives null.
        return events.isEmpty() ? null : events.get(0);
    }

    /**
     * The events of one category; "ALL" gives every stored event.
     */
    public ArrayList<Event> getEventsListByCategoryId(String categoryId) {
        // The literal "ALL" skips the WHERE clause; any other value is matched against the
        // category column.
        if ("ALL".equals(categoryId)) {
            return query("", null);
        }
        return query(" WHERE " + StaticResources.B_EVENTS_CATEGORYID + " = ?", new String[]{categoryId});
    }

    public ArrayList<EventCategory> getEventCategoryList() {
        ArrayList<EventCategory> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_EVENTS_CATEGORY_ID + ", " + StaticResources.B_EVENTS_CATEGORY_NAME
                + ", " + StaticResources.B_EVENTS_CATEGORY_STATUS + " FROM " + StaticResources.B_EVENTS_CATEGORY_TABLE, null);
        try {
            while (cursor.moveToNext()) {
                // Columns are read by position, so the SELECT above must keep the order id, name,
                // status to match the order passed to the constructor.
                list.add(new EventCategory(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }

    private ArrayList<Event> query(String where, String[] args) {
        ArrayList<Event> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The where text is appended right after the table name, so a non-empty clause must start
        // with a space; args is null when the clause has no placeholder.
        Cursor cursor = db.rawQuery("SELECT * FROM " + StaticResources.B_EVENTS_TABLE + where, args);
        try {
            while (cursor.moveToNext()) {
                // Each Event is rebuilt with the same table prefix that insertEventList used when
                // writing it.
                list.add(RowJson.fromCursor(cursor, StaticResources.B_EVENTS_TABLE_PREFIX, Event.class));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }
}
