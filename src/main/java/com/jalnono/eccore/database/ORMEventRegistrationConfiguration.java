/*
 * Keeps each event's registration-form flags in one table and defines the registration-answers
 * table beside it. getInstance must run first, since it fills the static helper that the read and
 * write methods open the database through. insertRegistrationConfigurationList turns each model
 * into a Gson tree and writes its fields as text. getRegistrationConfiguration reads one row back
 * and turns each stored text into a boolean with isTrue. Both release the database in finally, so
 * a failed write rolls back and the handle is still closed.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.EventRegistrationConfiguration;

import java.util.List;

/**
 * The registration form state of the user in each event (eventRegistrationTable). It also creates
 * registrationTable, the user's answers to the registration questionnaire (ORMRegistration).
 */
public class ORMEventRegistrationConfiguration extends ORMbase {

    private static final Gson gson = new Gson();
    private static ORMEventRegistrationConfiguration ourInstance = new ORMEventRegistrationConfiguration();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMEventRegistrationConfiguration() {
    }

    public ORMEventRegistrationConfiguration(Context context) {
        // Fills the same static helper that getInstance sets; the object built here is not
        // ourInstance, but it works through that shared helper.
        dbHelper = new DatabaseHandler(context).getHelper();
    }

    public static ORMEventRegistrationConfiguration getInstance(Context context) {
        // As in ORMSponsors: the inherited createErrorListener reads the shared context.
        ORMbase.context = context;
        // A new helper is made on each call and replaces the static one, so later database calls
        // use the latest caller's context.
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_EVENT_REGISTRATION_TABLE + " ("
                + StaticResources.B_EVENT_REGISTRATION_EVENTID + " VARCHAR, "
                + StaticResources.B_EVENT_REGISTRATION_FORM_ENABLE + " VARCHAR, "
                + StaticResources.B_EVENT_REGISTRATION_FORM_COMPLETED + " VARCHAR, "
                + StaticResources.B_EVENT_REGISTRATION_MATCHMAKING + " VARCHAR, "
                + StaticResources.B_EVENT_RECOMMENDATIONS_TINDER_STYLE + " VARCHAR)");
        db.execSQL("create table " + StaticResources.B_REGISTRATION_TABLE + " ("
                + StaticResources.B_REGISTRATION_ID + " VARCHAR, "
                + StaticResources.B_REGISTRATION_RESPONSE + " VARCHAR, "
                + StaticResources.B_REGISTRATION_LANGUAJE + " VARCHAR, "
                + StaticResources.B_REGISTRATION_QUESTION + " VARCHAR, "
                + StaticResources.B_REGISTRATION_TYPE + " VARCHAR, "
                + StaticResources.B_REGISTRATION_ATTENDEE + " VARCHAR)");
    }

    /**
     * Replaces the stored configurations with the answer of GET events/configuration.
     */
    public void insertRegistrationConfigurationList(List<EventRegistrationConfiguration> list) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Every stored row is removed, not only the rows of the listed events, so an event
            // missing from the list loses its configuration; an empty list leaves the table empty.
            db.delete(StaticResources.B_EVENT_REGISTRATION_TABLE, null, null);
            for (EventRegistrationConfiguration configuration : list) {
                // Serializing to a Gson tree lets each column be filled by JSON name; a boolean
                // true comes out of getAsString as "true", which isTrue accepts on reading. The
                // keys below must match the names Gson gives the model's fields, or text returns
                // null and the column is stored as NULL.
                JsonObject json = gson.toJsonTree(configuration).getAsJsonObject();
                ContentValues values = new ContentValues();
                values.put(StaticResources.B_EVENT_REGISTRATION_EVENTID, text(json, "event_id"));
                values.put(StaticResources.B_EVENT_REGISTRATION_FORM_ENABLE, text(json, "is_enable"));
                values.put(StaticResources.B_EVENT_REGISTRATION_FORM_COMPLETED, text(json, "is_form_completed"));
                values.put(StaticResources.B_EVENT_REGISTRATION_MATCHMAKING, text(json, "is_matchmaking"));
                values.put(StaticResources.B_EVENT_RECOMMENDATIONS_TINDER_STYLE, text(json, "tinder_style"));
                db.insert(StaticResources.B_EVENT_REGISTRATION_TABLE, null, values);
            }
            // Without this call, endTransaction in finally rolls back and the rows deleted above
            // come back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The configuration of the event, or null when none is stored.
     */
    public EventRegistrationConfiguration getRegistrationConfiguration(String eventId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + StaticResources.B_EVENT_REGISTRATION_TABLE + " WHERE "
                + StaticResources.B_EVENT_REGISTRATION_EVENTID + " = ?", new String[]{eventId});
        try {
            // No row for the event gives null; when several rows share the event id, only the
            // first is used.
            if (!c.moveToFirst()) return null;
            // The event id is passed back as given rather than read from the row.
            return new EventRegistrationConfiguration(eventId,
                    isTrue(c, StaticResources.B_EVENT_REGISTRATION_FORM_ENABLE),
                    isTrue(c, StaticResources.B_EVENT_REGISTRATION_FORM_COMPLETED),
                    isTrue(c, StaticResources.B_EVENT_REGISTRATION_MATCHMAKING),
                    isTrue(c, StaticResources.B_EVENT_RECOMMENDATIONS_TINDER_STYLE));
        } finally {
            c.close();
            db.close();
        }
    }

    private static boolean isTrue(Cursor c, String column) {
        String value = c.getString(c.getColumnIndex(column));
        // Both "true" and "1" count as set; "false", "0", NULL or any other text gives false.
        return "true".equals(value) || "1".equals(value);
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A missing key and an explicit JSON null both give null; a number or boolean gives its
        // text, for example 5 becomes "5".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
