/*
 * Keeps two leaderboard lists per event in one table, told apart by a "1" or "0" flag column.
 * insertClassificationList replaces only the rows of one event and one flag, writing each
 * attendee's Gson fields as text. The three getters share query, which filters on the same pair
 * and sorts by rank. Reading rebuilds a JSON object with the keys used on writing and lets Gson
 * turn it back into a LeaderboardAttendee.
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
import com.jalnono.eccore.model.LeaderboardAttendee;

import java.util.ArrayList;
import java.util.List;

/**
 * The game classification of an event (leaderBoardTable). Rows of the general classification
 * have ld_isFromClassification "1"; the rows around the user's own position have "0".
 */
public class ORMLeaderBoard extends ORMbase {

    private static final Gson gson = new Gson();
    private static ORMLeaderBoard ourInstance = new ORMLeaderBoard();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMLeaderBoard() {
    }

    public static ORMLeaderBoard getInstance(Context context) {
        // As in ORMSponsors: the inherited createErrorListener reads the shared context.
        ORMbase.context = context;
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        // Points and rank are INTEGER columns, so the numeric text written by insert is stored as
        // a number, and ORDER BY rank sorts 2 before 10 rather than comparing text.
        db.execSQL("create table " + StaticResources.B_LEADERBOARD_TABLE + " ("
                + StaticResources.B_LEADERBOARD_ATTENDEE_ID + " VARCHAR, "
                + StaticResources.B_LEADERBOARD_FIRST_NAME + " VARCHAR, "
                + StaticResources.B_LEADERBOARD_LAST_NAME + " VARCHAR, "
                + StaticResources.B_LEADERBOARD_PHOTO + " VARCHAR, "
                + StaticResources.B_LEADERBOARD_POINTS + " INTEGER, "
                + StaticResources.B_LEADERBOARD_RANK + " INTEGER, "
                + StaticResources.B_LEADERBOARD_IS_CLASSIFICATION + " VARCHAR, "
                + StaticResources.B_LEADERBOARD_EVENT_ID + " VARCHAR)");
    }

    /**
     * Replaces the general classification (fromClassification true) or the user's part of it.
     */
    public void insertClassificationList(List<LeaderboardAttendee> list, String eventId, boolean fromClassification) {
        // The flag chosen here is both the delete filter and the value written to each new row, so
        // the two lists never overwrite each other.
        String flag = fromClassification ? "1" : "0";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Only rows of this event with this flag are removed; the other list of the same
            // event, and all other events, stay untouched.
            db.delete(StaticResources.B_LEADERBOARD_TABLE, StaticResources.B_LEADERBOARD_EVENT_ID + " = ? AND "
                    + StaticResources.B_LEADERBOARD_IS_CLASSIFICATION + " = ?", new String[]{eventId, flag});
            for (LeaderboardAttendee attendee : list) {
                // The JSON keys read next must match the names Gson gives the model's fields; an
                // absent or null field becomes a NULL column.
                JsonObject json = gson.toJsonTree(attendee).getAsJsonObject();
                ContentValues values = new ContentValues();
                values.put(StaticResources.B_LEADERBOARD_ATTENDEE_ID, text(json, "id"));
                values.put(StaticResources.B_LEADERBOARD_FIRST_NAME, text(json, "first_name"));
                values.put(StaticResources.B_LEADERBOARD_LAST_NAME, text(json, "last_name"));
                values.put(StaticResources.B_LEADERBOARD_PHOTO, text(json, "photo_url"));
                // text gives a number's decimal form, for example 120 becomes "120", which the
                // INTEGER column turns back into a number.
                values.put(StaticResources.B_LEADERBOARD_POINTS, text(json, "points"));
                values.put(StaticResources.B_LEADERBOARD_RANK, text(json, "rank"));
                values.put(StaticResources.B_LEADERBOARD_IS_CLASSIFICATION, flag);
                values.put(StaticResources.B_LEADERBOARD_EVENT_ID, eventId);
                db.insert(StaticResources.B_LEADERBOARD_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public ArrayList<LeaderboardAttendee> getClassificationList(String eventId) {
        return query(eventId, "1", "");
    }

    public ArrayList<LeaderboardAttendee> getMyClassificationList(String eventId) {
        return query(eventId, "0", "");
    }

    /**
     * The first three of the general classification.
     */
    public ArrayList<LeaderboardAttendee> getTopClassificationList(String eventId) {
        // With ORDER BY rank ahead of it, the limit keeps the three lowest ranks, for example
        // ranks 1, 2 and 3 out of a list of 50.
        return query(eventId, "1", " LIMIT 3");
    }

    private ArrayList<LeaderboardAttendee> query(String eventId, String flag, String limit) {
        ArrayList<LeaderboardAttendee> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + StaticResources.B_LEADERBOARD_TABLE + " WHERE "
                + StaticResources.B_LEADERBOARD_EVENT_ID + " = ? AND " + StaticResources.B_LEADERBOARD_IS_CLASSIFICATION + " = ?"
                + " ORDER BY " + StaticResources.B_LEADERBOARD_RANK + limit, new String[]{eventId, flag});
        try {
            while (c.moveToNext()) {
                JsonObject json = new JsonObject();
                json.addProperty("id", c.getString(c.getColumnIndex(StaticResources.B_LEADERBOARD_ATTENDEE_ID)));
                json.addProperty("first_name", c.getString(c.getColumnIndex(StaticResources.B_LEADERBOARD_FIRST_NAME)));
                json.addProperty("last_name", c.getString(c.getColumnIndex(StaticResources.B_LEADERBOARD_LAST_NAME)));
                json.addProperty("photo_url", c.getString(c.getColumnIndex(StaticResources.B_LEADERBOARD_PHOTO)));
                // getInt reads the INTEGER columns as numbers, so the rebuilt JSON carries points
                // and rank as numbers rather than text.
                json.addProperty("points", c.getInt(c.getColumnIndex(StaticResources.B_LEADERBOARD_POINTS)));
                json.addProperty("rank", c.getInt(c.getColumnIndex(StaticResources.B_LEADERBOARD_RANK)));
                // The property names mirror those used on insert, so Gson maps each value back
                // onto the field it was read from.
                list.add(gson.fromJson(json, LeaderboardAttendee.class));
            }
        } finally {
            c.close();
            db.close();
        }
        return list;
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A missing key or a JSON null gives null; any other primitive gives its text form.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
