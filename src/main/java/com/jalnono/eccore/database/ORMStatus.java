/*
 * Keeps one feed-status row in statusTable and reads it back per event. insertFeedStatus replaces
 * every row with a single (event id, status) pair, and isAnyFeedNotRead reports whether that
 * event's stored status is the text "true". getInstance sets the static helper, so it must be
 * called first; both methods open and close the database themselves.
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

public class ORMStatus extends ORMbase {
    private static ORMStatus ourInstance = new ORMStatus();

    private static SQLiteDatabase cidatabase;
    /**
     * Database helper object
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;


    public static ORMStatus getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    private ORMStatus() {
    }

    public void insertFeedStatus(String eventId,String status) {
        cidatabase = dbHelper.getWritableDatabase();
        // The delete runs before and outside the transaction, so it is kept even if the insert
        // below fails, which leaves the table empty.
        cidatabase.execSQL("DELETE FROM statusTable");

        try {
            cidatabase.beginTransaction();

            ContentValues statusContentValues = new ContentValues();
            statusContentValues.put(StaticResources.B_SATUS_EVENTID, eventId);
            statusContentValues.put("st_feedStatus", status);
            cidatabase.insertOrThrow("statusTable", null, statusContentValues);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            // Marked successful in finally, so the transaction commits on every path, including
            // after a failed insert.
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
    }

    /**
     * Returns false when the event has no row, on a SQL error, or when the status is anything but
     * the exact, case-sensitive text "true". If several rows match, the last one read decides.
     */
    public Boolean isAnyFeedNotRead(String eventId) {
        String status = "";
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            String selectQuery = "SELECT st_feedStatus" +
                    " FROM statusTable WHERE " +
                    StaticResources.B_SATUS_EVENTID + " = ?";
            cursor = cidatabase.rawQuery(selectQuery, new String[]{String.valueOf(eventId)});
            if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
                System.out.println(" Cursor is null or empty");
                return false;
            }
            do {
                status = cursor.getString(0);
            } while (cursor.moveToNext());
        } catch (SQLiteException sqlE) {
            Utils.printMessage("Could not open events in database");
            return false;
        } catch (SQLException sqlException) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqlException.getMessage());
            return false;
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return status.equals("true");
    }
}
