/*
 * Keeps one timestamp row per cache key and event id in cacheTable so callers can decide whether
 * cached data is stale. doRefreshTable and doLongRefreshTable read the stored time through
 * getTimestampActual and compare it with the current time against a 30 s or 300 s window.
 * doRefreshTable also restamps the row when it reports stale data; deleteCache writes a zero
 * timestamp so the next check reports stale. Every method uses the static helper set by
 * getInstance, so getInstance must be called first. Every method also shares one static database
 * handle, which it opens and closes within the call.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;

import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps per-event refresh timestamps used to decide when cached data must be reloaded.
 */
public class ORMCache extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Shared by every method: each one assigns a fresh handle here and closes it before returning,
     * so two calls running at once would share one handle.
     */
    private static SQLiteDatabase cidatabase;
    /**
     * Set only by getInstance; the query and write methods dereference it, so getInstance must run
     * before any of them.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static ORMCache ourInstance = new ORMCache();
    /**
     * Seconds; each comparison multiplies by 1000 because stored timestamps are milliseconds from
     * Date.getTime().
     */
    private static final long DEFAULT_REFRESH_SECONDS = 30;
    /**
     * Ten times the short window, so 300 seconds, used only by doLongRefreshTable.
     */
    private static final long LONG_REFRESH_SECONDS_DEFAULT = DEFAULT_REFRESH_SECONDS * 10;
    private static final String CACHE_TABLE = "cacheTable";

    private ORMCache() {}

    /**
     * Builds a new DatabaseHandler on each call and replaces the shared helper, but returns the
     * same single instance every time.
     */
    public static ORMCache getInstance(Context mContext) {
        DatabaseHandler dHandling = new DatabaseHandler(mContext);
        dbHelper = dHandling.getHelper();
        return ourInstance;
    }


    /**
     * Returns false when the stored time is under 30 s old; for example, stored 1,000,000 and now
     * 1,020,000 gives 20,000 < 30,000, so false and nothing is written. With no row the 29,000
     * fallback makes the difference large, so the check reports stale.
     */
    public boolean doRefreshTable(String cacheEvent, String eventId) {
        Long currentTime = new Date().getTime();
        Long actualTimestamp = getTimestampActual(cacheEvent, eventId);

        if (currentTime - actualTimestamp < DEFAULT_REFRESH_SECONDS * 1000)
            return false;
        else
            ORMCache.getInstance(context).inserTimestampActual(cacheEvent, eventId);

        return true;
    }

    /**
     * Uses a 300 s window and never writes a timestamp, so the stored time only moves forward
     * through doRefreshTable or inserTimestampActual.
     */
    public boolean doLongRefreshTable(String cacheEvent, String eventId) {
        Long currentTime = new Date().getTime();
        Long actualTimestamp = getTimestampActual(cacheEvent, eventId);

        if (currentTime - actualTimestamp < LONG_REFRESH_SECONDS_DEFAULT * 1000) {

            return false;
        }

        return true;
    }

    /**
     * Returns the stored millisecond time for the id and event id pair. It returns 29,000 when no
     * row matches or the query throws one of the caught exceptions.
     */
    public Long getTimestampActual(String cacheEvent, String eventId) {

        String result = "";

        Long timestamp = 29000L;

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            String selectQuery = "SELECT   timestamp FROM " + CACHE_TABLE + " WHERE (id = ? AND " + StaticResources.B_CACHE_EVENT_ID + " = ?)";
            cursor = cidatabase.rawQuery(selectQuery,
                    new String[]{String.valueOf(cacheEvent), String.valueOf(eventId)});
            // If several rows match, the loop overwrites result each time and keeps the last one
            // read.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    result = cursor.getString(0);

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();

            if (cursor != null)
                cursor.close();

        }

        // An empty result means no row was read, either because none matched or because an
        // exception was logged.
        if (!result.equals("")) {
            return Long.parseLong(result);
        } else {
            return timestamp;
        }

    }

    /**
     * Replaces the row for this key with the current time in milliseconds, stored as text.
     */
    public void inserTimestampActual(String cacheEvent, String eventId) {

        SQLiteDatabase knsDb = dbHelper.getWritableDatabase();
        ORMCache.cidatabase = knsDb;

        // The delete matches id alone, so it removes rows for this key under every event id. It
        // also runs before the transaction begins, not inside it.
        knsDb.execSQL("DELETE FROM " + CACHE_TABLE + " WHERE " + "id" + " = ?", new Object[]{String.valueOf(cacheEvent)});

        String sdd = "" + new Date().getTime();
        // Create a new map of values, where column names are the keys
        ContentValues newvalues = new ContentValues();

        try {
            cidatabase.beginTransaction();

            newvalues.put("id", cacheEvent);
            newvalues.put("timestamp", sdd);
            newvalues.put(StaticResources.B_CACHE_EVENT_ID, eventId);

            // Insert the row into your table
            cidatabase.insertOrThrow(CACHE_TABLE, null, newvalues);

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);

        } finally {


            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();

            if (cidatabase != null)
                cidatabase.close();// Closing database connection
        }

    }


    /* Resets the cache entry to a zero timestamp so the next check forces a refresh */
    public void deleteCache(String cacheId, String eventId) {

        // Same delete-then-insert sequence as inserTimestampActual, again deleting by id across
        // all event ids.
        SQLiteDatabase knsDb = dbHelper.getWritableDatabase();
        ORMCache.cidatabase = knsDb;

        knsDb.execSQL("DELETE FROM " + CACHE_TABLE + " WHERE " + "id" + " = ?", new Object[]{String.valueOf(cacheId)});


        Long currentTime = new Date().getTime();
        // Create a new map of values, where column names are the keys
        ContentValues newvalues = new ContentValues();

        try {
            cidatabase.beginTransaction();

            newvalues.put("id", cacheId);
            newvalues.put("timestamp", "0");
            newvalues.put(StaticResources.B_CACHE_EVENT_ID, eventId);


            // Insert the row into your table
            cidatabase.insertOrThrow(CACHE_TABLE, null, newvalues);

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);

        } finally {


            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();

            if (cidatabase != null)
                cidatabase.close();// Closing database connection
        }

    }

    /**
     * All three columns are text; getTimestampActual parses timestamp back into a long.
     */
    @Override
    public void create(SQLiteDatabase db) {

        //Cache tables creation
        String CACHE_TABLE_CREATE = "create table " + CACHE_TABLE + " (" + "id" + " VARCHAR," + "timestamp" + " VARCHAR DEFAULT '92233720368547758'," + StaticResources.B_CACHE_EVENT_ID + " VARCHAR)";
        db.execSQL(CACHE_TABLE_CREATE);
    }

    /**
     * Generic interface operations are not used for this table: from here to the end, each
     * override returns false or null, or does nothing.
     */
    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override

    public boolean update(Object object) {

        return false;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventId, String strValue) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String strSQL) {
        return null;
    }


    @Override
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public void printErrorLog(String message) {

    }


}
