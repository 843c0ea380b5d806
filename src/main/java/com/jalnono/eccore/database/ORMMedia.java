/*
 * Stores the files attached to sponsors, speakers, sessions and exhibitors, keyed by item id and a
 * numeric kind. insertMediaList swaps the whole file list of one item inside a transaction,
 * turning each Files object into a Gson tree so its fields can be read by JSON name.
 * getMediaFromResource rebuilds Files objects by handing Gson a JSON object with the same keys.
 * getInstance must run first to set the static helper that both use.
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
import com.jalnono.eccore.model.Files;

import java.util.ArrayList;

/**
 * Files attached to sponsors (type 0), speakers (1), sessions (2) and exhibitors (3), in
 * mediaTable: me_mediaId is the item, me_mediaType its kind, the me_mediafile* columns the file.
 */
public class ORMMedia extends ORMbase {

    private static final Gson gson = new Gson();
    private static ORMMedia ourInstance = new ORMMedia();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMMedia() {
    }

    public static ORMMedia getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_MEDIA_TABLE + " ("
                + StaticResources.B_MEDIA_ID + " VARCHAR, "
                + StaticResources.B_MEDIA_TYPE + " VARCHAR, "
                + StaticResources.B_MEDIA_FILE_ID + " VARCHAR, "
                + StaticResources.B_MEDIA_FILE_TITLE + " VARCHAR, "
                + StaticResources.B_MEDIA_FILE_URL + " VARCHAR, "
                + StaticResources.B_MEDIA_FILE_MIME + " VARCHAR, "
                + StaticResources.B_MEDIA_EVENTID + " VARCHAR)");
    }

    /**
     * Replaces the files of one item.
     */
    public void insertMediaList(ArrayList<Files> files, String itemId, int type, String eventId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // The delete matches item id and kind but not event, so a speaker and a session with
            // the same id keep separate file lists, while one item id of one kind shares a single
            // list across events.
            db.delete(StaticResources.B_MEDIA_TABLE, StaticResources.B_MEDIA_ID + " = ? AND " + StaticResources.B_MEDIA_TYPE + " = ?",
                    new String[]{itemId, String.valueOf(type)});
            for (Files file : files) {
                // The keys read below must match the names Gson gives the Files fields; a missing
                // or null field becomes NULL.
                JsonObject json = gson.toJsonTree(file).getAsJsonObject();
                ContentValues values = new ContentValues();
                values.put(StaticResources.B_MEDIA_ID, itemId);
                values.put(StaticResources.B_MEDIA_TYPE, String.valueOf(type));
                values.put(StaticResources.B_MEDIA_FILE_ID, text(json, "id"));
                values.put(StaticResources.B_MEDIA_FILE_TITLE, text(json, "title"));
                values.put(StaticResources.B_MEDIA_FILE_URL, text(json, "url"));
                values.put(StaticResources.B_MEDIA_FILE_MIME, text(json, "mime"));
                values.put(StaticResources.B_MEDIA_EVENTID, eventId);
                db.insert(StaticResources.B_MEDIA_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Takes type before itemId, the reverse of insertMediaList, and matches both through the same
     * text form of type.
     */
    public ArrayList<Files> getMediaFromResource(int type, String itemId) {
        ArrayList<Files> files = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_MEDIA_FILE_ID + ", " + StaticResources.B_MEDIA_FILE_TITLE + ", "
                        + StaticResources.B_MEDIA_FILE_URL + ", " + StaticResources.B_MEDIA_FILE_MIME + " FROM " + StaticResources.B_MEDIA_TABLE
                        + " WHERE " + StaticResources.B_MEDIA_ID + " = ? AND " + StaticResources.B_MEDIA_TYPE + " = ?",
                new String[]{itemId, String.valueOf(type)});
        try {
            while (cursor.moveToNext()) {
                JsonObject json = new JsonObject();
                // Columns are read by position in SELECT order: file id, title, url, mime.
                json.addProperty("id", cursor.getString(0));
                json.addProperty("title", cursor.getString(1));
                json.addProperty("url", cursor.getString(2));
                json.addProperty("mime", cursor.getString(3));
                // Gson maps these keys back onto the same fields that insertMediaList read them
                // from.
                files.add(gson.fromJson(json, Files.class));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return files;
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // Gives null for a missing key or a JSON null, otherwise the value's text form.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
