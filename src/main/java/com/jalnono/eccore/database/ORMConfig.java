/*
 * Writes each event configuration in two forms: separate flag and colour columns for direct SQL
 * reads such as getSurveyPostSession, and the whole object as Gson JSON, which query turns back
 * into EventConfig. insertConfigList replaces every row in one transaction. The readers go through
 * query, which opens the readable database, decodes each JSON value and closes the database.
 * getInstance must run first to set the static helper. isAppSetUp and getEventList read the same
 * table, so after an empty or null list is stored the app counts as not set up.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.model.EventConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-event configuration of the app (from the client answer), one row of configTable per
 * event. The row keeps the flags in their B_CONFIG_* columns and the whole EventConfig as JSON in
 * co_json, from which the entity is rebuilt.
 */
public class ORMConfig extends ORMbase implements IConfigEventRepository {

    /**
     * The JSON column is the only column read when entities are rebuilt; the other columns serve
     * direct lookups.
     */
    private static final String COLUMN_JSON = "co_json";
    /**
     * One Gson instance is shared by writing and reading, so both sides use the same default field
     * mapping.
     */
    private static final Gson gson = new Gson();

    private static ORMConfig ourInstance = new ORMConfig();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMConfig() {
    }

    public static ORMConfig getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        // There is no unique constraint on the event id; if the list contains two rows for one
        // event, getConfigFromEvent returns the first one SQLite gives back.
        db.execSQL("create table " + StaticResources.B_CONFIG_TABLE + " ("
                + StaticResources.B_CONFIG_EVENT_ID + " VARCHAR, "
                + StaticResources.B_CONFIG_ISPRIVATE + " VARCHAR, "
                + StaticResources.B_CONFIG_URLMENU + " VARCHAR, "
                + StaticResources.B_CONFIG_HAS_BANNERS + " VARCHAR, "
                + StaticResources.B_CONFIG_COLOR_MAIN + " VARCHAR, "
                + StaticResources.B_CONFIG_COLOR_SECONDARY + " VARCHAR, "
                + StaticResources.B_CONFIG_COLOR_BACKGROUND + " VARCHAR, "
                + StaticResources.B_CONFIG_COLOR_BARTINT + " VARCHAR, "
                + StaticResources.B_CONFIG_COLOR_BARCOLOR + " VARCHAR, "
                + StaticResources.B_CONFIG_HAS_POST_SURVEY + " VARCHAR, "
                + StaticResources.B_CONFIG_HAS_SESSION_SURVEY + " VARCHAR, "
                + StaticResources.B_CONFIG_HAS_SPEACKER_SURVEY + " VARCHAR, "
                + COLUMN_JSON + " VARCHAR)");
    }

    /**
     * Replaces the stored configuration with the events of the client answer.
     */
    public void insertConfigList(List<EventConfig> configs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // All rows are cleared first. With a null list nothing is inserted, so the table stays
            // empty and isAppSetUp returns false.
            db.delete(StaticResources.B_CONFIG_TABLE, null, null);
            if (configs != null) {
                for (EventConfig config : configs) {
                    db.insert(StaticResources.B_CONFIG_TABLE, null, getContentValues(config));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    private ContentValues getContentValues(EventConfig config) {
        ContentValues values = new ContentValues();
        values.put(StaticResources.B_CONFIG_EVENT_ID, config.getEventId());
        values.put(StaticResources.B_CONFIG_ISPRIVATE, config.getIsprivate());
        values.put(StaticResources.B_CONFIG_URLMENU, config.getMenuurl());
        // Stored in its text form, so true becomes "true".
        values.put(StaticResources.B_CONFIG_HAS_BANNERS, String.valueOf(config.getHasBanners()));
        // When style is null the colour columns are left out and stay NULL. The JSON column still
        // holds the whole object.
        if (config.getStyle() != null) {
            values.put(StaticResources.B_CONFIG_COLOR_MAIN, config.getStyle().getMainColor());
            values.put(StaticResources.B_CONFIG_COLOR_SECONDARY, config.getStyle().getSecondaryColor());
            values.put(StaticResources.B_CONFIG_COLOR_BACKGROUND, config.getStyle().getBackgroundColor());
            values.put(StaticResources.B_CONFIG_COLOR_BARTINT, config.getStyle().getBarTintColor());
            values.put(StaticResources.B_CONFIG_COLOR_BARCOLOR, config.getStyle().getBarColor());
        }
        if (config.getSurveys() != null) {
            values.put(StaticResources.B_CONFIG_HAS_POST_SURVEY, String.valueOf(config.getSurveys().getPostEvent()));
            values.put(StaticResources.B_CONFIG_HAS_SESSION_SURVEY, String.valueOf(config.getSurveys().getSessions()));
            values.put(StaticResources.B_CONFIG_HAS_SPEACKER_SURVEY, String.valueOf(config.getSurveys().getSpeakers()));
        }
        // The JSON is taken from the whole object, so it also keeps fields that have no column of
        // their own.
        values.put(COLUMN_JSON, gson.toJson(config));
        return values;
    }

    public ArrayList<EventConfig> getConfigList() {
        // A null event id means query applies no filter and returns every row.
        return query(null);
    }

    /**
     * The configuration of one event, or null when the client answer did not list it.
     */
    public EventConfig getConfigFromEvent(String eventId) {
        ArrayList<EventConfig> list = query(eventId);
        // Only the first match is used; an empty result gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public EventConfig getConfigFromRepository(String key) {
        return getConfigFromEvent(key);
    }

    /**
     * The ids of the configured events, in stored order, without the app-wide entry "-1".
     */
    public ArrayList<String> getEventList() {
        ArrayList<String> ids = new ArrayList<>();
        for (EventConfig config : query(null)) {
            // equals is called on the constant, so a null event id does not throw and is kept in
            // the list.
            if (!StaticResources.NO_EVENT.equals(config.getEventId()))
                ids.add(config.getEventId());
        }
        return ids;
    }

    /**
     * 1 when the event has a post-event survey, 0 otherwise.
     */
    public int getSurveyPostSession(String eventId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Reads the flag column directly instead of decoding the JSON.
        Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_CONFIG_HAS_POST_SURVEY + " FROM " + StaticResources.B_CONFIG_TABLE
                + " WHERE " + StaticResources.B_CONFIG_EVENT_ID + " = ?", new String[]{eventId});
        try {
            if (cursor.moveToFirst()) {
                String value = cursor.getString(0);
                // Accepts both spellings: "1" or "true" give 1, while "false", NULL or any other
                // text gives 0. Only the first matching row counts.
                return "1".equals(value) || "true".equals(value) ? 1 : 0;
            }
            return 0;
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * True once a client answer has been stored, so the app can start offline.
     */
    public boolean isAppSetUp() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + StaticResources.B_CONFIG_TABLE, null);
        try {
            // COUNT(*) returns one row. The result is true as soon as any config row exists,
            // including the app-wide "-1" entry.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
            db.close();
        }
    }

    private ArrayList<EventConfig> query(String eventId) {
        ArrayList<EventConfig> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null event id selects every row; otherwise the id is bound as the only argument.
        Cursor cursor = eventId == null
                ? db.rawQuery("SELECT " + COLUMN_JSON + " FROM " + StaticResources.B_CONFIG_TABLE, null)
                : db.rawQuery("SELECT " + COLUMN_JSON + " FROM " + StaticResources.B_CONFIG_TABLE
                + " WHERE " + StaticResources.B_CONFIG_EVENT_ID + " = ?", new String[]{eventId});
        try {
            while (cursor.moveToNext()) {
                // There is no ORDER BY, so configs are listed in the order SQLite returns them.
                list.add(gson.fromJson(cursor.getString(0), EventConfig.class));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }
}
