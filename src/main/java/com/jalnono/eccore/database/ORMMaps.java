/*
 * Defines the maps table and two beacon tables, stores an event's maps from a network response,
 * and reads back their image URLs. insertMapsSuccessListener returns a Volley listener; when
 * Volley delivers the parsed map list, the listener replaces that event's rows and then passes the
 * same list on to the caller's listener. getInstance must be called first, because both the
 * listener and getMapImages use the static helper it sets.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Maps;

import java.util.ArrayList;

/**
 * Creates mapsTable, the event maps, and the beacon tables of the venue: beaconTable (ORMBeacon) and
 * gamePiecesTable, the beacons of the treasure game (ORMGame).
 */
public class ORMMaps extends ORMbase {

    private static ORMMaps ourInstance = new ORMMaps();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMMaps() {
    }

    public static ORMMaps getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_MAPS_TABLE + " ("
                + StaticResources.B_MAPS_ID + " VARCHAR, "
                + StaticResources.B_MAPS_IMAGE + " VARCHAR, "
                + StaticResources.B_MAPS_EVENT_ID + " VARCHAR" + ")");
        // The beacon and game-piece tables share the same uuid, major and minor layout, and the
        // game-piece table adds a name column.
        db.execSQL("create table " + StaticResources.B_BEACON_TABLE + " ("
                + StaticResources.B_BEACON_ID + " VARCHAR, "
                + StaticResources.B_BEACON_UUID + " VARCHAR, "
                + StaticResources.B_BEACON_MAJOR + " VARCHAR, "
                + StaticResources.B_BEACON_MINOR + " VARCHAR, "
                + StaticResources.B_BEACON_UUID_M_M + " VARCHAR, "
                + StaticResources.B_BEACON_EVENTID + " VARCHAR)");
        db.execSQL("create table " + StaticResources.B_GAME_PIECES_TABLE + " ("
                + StaticResources.B_GAME_PIECES_ID + " VARCHAR, "
                + StaticResources.B_GAME_PIECES_NAME + " VARCHAR, "
                + StaticResources.B_GAME_PIECES_UUID + " VARCHAR, "
                + StaticResources.B_GAME_PIECES_MAJOR + " VARCHAR, "
                + StaticResources.B_GAME_PIECES_MINOR + " VARCHAR, "
                + StaticResources.B_GAME_PIECES_UUID_M_M + " VARCHAR, "
                + StaticResources.B_GAME_PIECES_EVENTID + " VARCHAR)");
    }

    /**
     * Stores the event's maps in place of the ones stored for it before, then answers SERVICE_MAPS.
     */
    public Response.Listener<ArrayList<Maps>> insertMapsSuccessListener(final String eventId, final VolleyResponseListener responseListener) {
        // The event id and the caller's listener are captured as finals and used only when Volley
        // later calls onResponse.
        return new Response.Listener<ArrayList<Maps>>() {
            @Override
            public void onResponse(ArrayList<Maps> maps) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Only this event's rows are removed, so other events' maps stay; the id is bound
                // as an argument rather than joined into the SQL.
                db.execSQL("DELETE FROM " + StaticResources.B_MAPS_TABLE + " WHERE " + StaticResources.B_MAPS_EVENT_ID + " = ?", new Object[]{eventId});
                // Each statement here runs on its own, with no enclosing transaction.
                for (Maps map : maps) {
                    db.execSQL("INSERT INTO " + StaticResources.B_MAPS_TABLE + " (" + StaticResources.B_MAPS_ID + ", " + StaticResources.B_MAPS_IMAGE
                            + ", " + StaticResources.B_MAPS_EVENT_ID + ") VALUES (?, ?, ?)", new Object[]{map.getId(), map.getImage(), eventId});
                }
                // The database is closed before the callback runs, so the caller is told only
                // after the maps are stored and can read them back through getMapImages.
                db.close();
                // The SERVICE_MAPS tag is passed with the list to identify which service this
                // answer came from.
                responseListener.onResponse(maps, StaticResources.SERVICE_MAPS);
            }
        };
    }

    /**
     * The image URLs of the event's maps.
     */
    public ArrayList<String> getMapImages(String eventId) {
        ArrayList<String> images = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Only the image column is read, at index 0; no ORDER BY is given, so the order follows
        // what SQLite returns.
        Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_MAPS_IMAGE + " FROM " + StaticResources.B_MAPS_TABLE + " WHERE "
                + StaticResources.B_MAPS_EVENT_ID + " = ?", new String[]{eventId});
        try {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return images;
    }
}
