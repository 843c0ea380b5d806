/*
 * Creates the stream and meeting member tables, then stores, lists and looks up the streams of an
 * event. getInstance sets the static helper that every method opens and closes a database from, so
 * it must be called first. insertStreamList replaces an event's rows inside one transaction. Both
 * readers map rows through getEntity, which finds columns by name rather than by position.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Session streams (streamTable), joined to sessions by ORMSchedule and DatabaseHandler. It also
 * creates memberTable, the members of the one-to-one meetings that ORMSchedule stores beside the
 * sessions.
 */
public class ORMStream extends ORMbase implements IORM {

    /**
     * Eager singleton; getInstance only swaps the static helper below it.
     */
    private static ORMStream ourInstance = new ORMStream();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMStream() {
    }

    /**
     * Each call replaces the shared helper with one built from this context.
     */
    public static ORMStream getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_STREAM_TABLE + " ("
                + StaticResources.B_STREAM_ID + " VARCHAR, "
                + StaticResources.B_STREAM_NAME + " VARCHAR, "
                + StaticResources.B_STREAM_COLOR + " VARCHAR, "
                + StaticResources.B_STREAM_LANGUAGE + " VARCHAR, "
                + StaticResources.B_STREAM_ORDER + " VARCHAR, "
                + StaticResources.B_STREAM_TRANSLATION_OF + " VARCHAR, "
                + StaticResources.B_STREAM_EVENT_ID + " VARCHAR)");
        // Read by position in ORMSchedule.getMemberMeetingById, so the order matters.
        db.execSQL("create table " + StaticResources.B_MEMBER_TABLE + " ("
                + StaticResources.B_MEMBER_MEETING_ID + " VARCHAR, "
                + StaticResources.B_MEMBER_FIRST_NAME + " VARCHAR, "
                + StaticResources.B_MEMBER_LAST_NAME + " VARCHAR, "
                + StaticResources.B_MEMBER_REAL_USER_ID + " VARCHAR, "
                + StaticResources.B_MEMBER_COMPANY + " VARCHAR, "
                + StaticResources.B_MEMBER_ROLE + " VARCHAR, "
                + StaticResources.B_MEMBER_PHOTO + " VARCHAR)");
    }

    /**
     * Replaces the streams of the event.
     */
    public void insertStreamList(List<Stream> streams, String eventId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Only this event's rows are removed, so streams of other events stay. The delete is
            // inside the transaction, so a failure during the inserts rolls it back too.
            db.delete(StaticResources.B_STREAM_TABLE, StaticResources.B_STREAM_EVENT_ID + " = ?", new String[]{eventId});
            for (Stream stream : streams) {
                // RowJson fills the four listed columns; the remaining ones are set below.
                ContentValues values = RowJson.toValues(stream, StaticResources.B_STREAM_TABLE_PREFIX, new String[]{
                        StaticResources.B_STREAM_ID, StaticResources.B_STREAM_NAME, StaticResources.B_STREAM_COLOR,
                        StaticResources.B_STREAM_LANGUAGE});
                // Columns whose name differs from the JSON key.
                JsonObject json = new Gson().toJsonTree(stream).getAsJsonObject();
                // Gson leaves null fields out of the tree by default, so a stream without an order
                // stores null. A number such as 3 is stored as the text "3".
                values.put(StaticResources.B_STREAM_ORDER, json.has("order") ? json.get("order").getAsString() : null);
                values.put(StaticResources.B_STREAM_TRANSLATION_OF, json.has("translation_of") ? json.get("translation_of").getAsString() : null);
                // Taken from the argument rather than the stream, so every row lands under the
                // event whose rows were deleted above.
                values.put(StaticResources.B_STREAM_EVENT_ID, eventId);
                db.insert(StaticResources.B_STREAM_TABLE, null, values);
            }
            // Without this mark, endTransaction rolls back both the delete and the inserts.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The streams of the event, in stream order.
     */
    public ArrayList<Stream> getStreamList(String eventId) {
        ArrayList<Stream> streams = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The same numeric ordering as the speakers: "2" comes before "10".
        Cursor cursor = db.rawQuery("SELECT * FROM " + StaticResources.B_STREAM_TABLE + " WHERE " + StaticResources.B_STREAM_EVENT_ID
                + " = ? ORDER BY CAST(" + StaticResources.B_STREAM_ORDER + " AS INTEGER)", new String[]{eventId});
        try {
            while (cursor.moveToNext()) {
                streams.add((Stream) getEntity(cursor));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return streams;
    }

    public Object getById(String id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + StaticResources.B_STREAM_TABLE + " WHERE "
                + StaticResources.B_STREAM_ID + " = ?", new String[]{id});
        try {
            // Takes the first row with this id from any event, or returns null when none matches.
            return cursor.moveToFirst() ? getEntity(cursor) : null;
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * The stream columns of the current row; they are null when a LEFT JOIN found no stream.
     */
    @Override
    public Object getEntity(Cursor cursor) {
        // Finds each column by name, so it works both on SELECT * here and on joined cursors where
        // the stream columns sit at other positions.
        return new Stream(
                cursor.getString(cursor.getColumnIndex(StaticResources.B_STREAM_ID)),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_STREAM_NAME)),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_STREAM_COLOR)),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_STREAM_LANGUAGE)),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_STREAM_ORDER)),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_STREAM_TRANSLATION_OF)));
    }
}
