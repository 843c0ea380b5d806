/*
 * Stores one public share link per resource id and type and reads it back. insertShare deletes any
 * row for the pair and inserts the new one inside a transaction. getShare rebuilds a Share from
 * the stored url through Gson.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.Share;

/**
 * The public share links of attendees, speakers, sponsors and sessions (shareTable), one per
 * resource id and type.
 */
public class ORMShare extends ORMbase {

    private static final Gson gson = new Gson();
    private static ORMShare ourInstance = new ORMShare();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMShare() {
    }

    public static ORMShare getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_SHARE_TABLE + " ("
                + StaticResources.B_SHARE_PRIMID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + StaticResources.B_SHARE_RESOURCE_ID + " VARCHAR, "
                + StaticResources.B_SHARE_RESOURCE_TYPE + " VARCHAR, "
                + StaticResources.B_SHARE_URL + " VARCHAR)");
    }

    /**
     * Replaces the link of the resource.
     */
    public void insertShare(Share share, String resourceId, String type) {
        // Gson leaves out null fields by default, so a Share with no url gives a tree with no
        // "url" key.
        JsonObject json = gson.toJsonTree(share).getAsJsonObject();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Deleting first keeps each pair down to one row, since the table itself does not
            // enforce that.
            db.delete(StaticResources.B_SHARE_TABLE, StaticResources.B_SHARE_RESOURCE_ID + " = ? AND "
                    + StaticResources.B_SHARE_RESOURCE_TYPE + " = ?", new String[]{resourceId, type});
            ContentValues values = new ContentValues();
            values.put(StaticResources.B_SHARE_RESOURCE_ID, resourceId);
            values.put(StaticResources.B_SHARE_RESOURCE_TYPE, type);
            // A missing url, for example from a null field, is stored as an empty string, so
            // getShare then returns a Share whose url is "" rather than null.
            values.put(StaticResources.B_SHARE_URL, json.has("url") ? json.get("url").getAsString() : "");
            db.insert(StaticResources.B_SHARE_TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The stored link of the resource, or null when none was fetched.
     */
    public Share getShare(String resourceId, String type) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_SHARE_URL + " FROM " + StaticResources.B_SHARE_TABLE + " WHERE "
                + StaticResources.B_SHARE_RESOURCE_ID + " = ? AND " + StaticResources.B_SHARE_RESOURCE_TYPE + " = ?", new String[]{resourceId, type});
        try {
            // Only the first matching row is read; no row gives null.
            if (!cursor.moveToFirst()) return null;
            JsonObject json = new JsonObject();
            // Uses the same key that insertShare read, so Gson fills the same field of the Share.
            json.addProperty("url", cursor.getString(0));
            return gson.fromJson(json, Share.class);
        } finally {
            cursor.close();
            db.close();
        }
    }
}
