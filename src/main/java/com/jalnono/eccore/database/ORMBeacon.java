package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.Beacon;

import java.util.ArrayList;

/**
 * Database operator that controls the reading, writing and deleting of beacons.
 */
public class ORMBeacon extends ORMbase {
    /**
     * Shared by all callers; getInstance replaces the helper on every call, so the most recent
     * context's helper is used.
     */
    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static ORMBeacon ourInstance = new ORMBeacon();

    private ORMBeacon() {
    }

    /**
     * Method that returns the instance of the class.
     *
     * @param context The context from where we call the class.
     * @return The instance of the class.
     */
    public static ORMBeacon getInstance(Context context) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        dbHelper = dbh.getHelper();
        return ourInstance;
    }

    /**
     * Delete the beacons of an event.
     *
     * @param eventId The ID of the event.
     * @return Always true.
     */
    public boolean deleteBeacons(String eventId) {
        cidatabase = dbHelper.getWritableDatabase();

        // Delete the information from the beacons table.
        if (!eventId.equals("")) {
            String beaconDelete = "DELETE FROM beaconTable WHERE eventId = ?";
            cidatabase.execSQL(beaconDelete, new Object[]{eventId});
        }
        return true;
    }

    /**
     * Get the beacons and their info from a specific event.
     *
     * @param eventId The specific event we are in.
     * @return The list of beacons of the event.
     */
    public ArrayList<Beacon> getBeaconsFromEvent(String eventId) {
        // Unlike the banner queries, every path here returns a list, empty on no rows or error,
        // never null.
        ArrayList<Beacon> beaconList = new ArrayList<Beacon>();
        String donotSQL;
        Cursor cursor = null;

        try {
            //1. build the query
            donotSQL = "SELECT  *  FROM " + "beaconTable" + " WHERE " + "eventId" + " = ?";

            // 2. get reference to readable DB
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(donotSQL, new String[]{eventId});
            // 3. go over each row, build beacons and add it to list
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Columns are read by position, so beaconTable's column order must match the
                    // Beacon constructor's parameter order.
                    beaconList.add(new Beacon(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5))
                    );
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                beaconList = new ArrayList<Beacon>();
            }
        } catch (SQLiteException exception) {
            Log.e("ContentValues", "Could not open beacons in database");
            beaconList = new ArrayList<>();
        } catch (SQLException exception) {
            Log.e("ContentValues", "Could not getCategoryName data");
            Log.e("ContentValues", "Exception:" + exception.getMessage());
            beaconList = new ArrayList<>();
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }
        return beaconList;
    }

    /**
     * Get a list of beacons as a String list.
     *
     * @param eventId The ID of the event.
     * @return The list of beacons as strings.
     */
    public ArrayList<String> getBeaconsFromEventAsString(String eventId) {
        ArrayList<String> beaconList = new ArrayList<String>();
        String donotSQL;
        Cursor cursor = null;

        try {
            //1. build the query
            donotSQL = "SELECT uuidmm FROM " + "beaconTable" + " WHERE " + "eventId" + " = ?";

            // 2. get reference to readable DB
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(donotSQL, new String[]{eventId});
            // 3. go over each row and add it to list
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    beaconList.add(cursor.getString(0));
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                beaconList = new ArrayList<String>();
            }
        } catch (SQLiteException exception) {
            Log.e("ContentValues", "Could not open beacons in database");
            beaconList = new ArrayList<>();
        } catch (SQLException exception) {
            Log.e("ContentValues", "Could not getCategoryName data");
            Log.e("ContentValues", "Exception:" + exception.getMessage());
            beaconList = new ArrayList<>();
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }
        return beaconList;
    }

    /**
     * Method for determining if the event has any beacons stored.
     *
     * @param eventId Event ID.
     * @return True if the event has beacons, otherwise false.
     */
    public boolean hasBeaconsNearby(String eventId) {
        ArrayList<String> beaconList2 = new ArrayList<String>();
        String donotSQL;
        int count = 0;
        Cursor cursor = null;
        boolean bol = false;

        try {
            //1. build the query
            donotSQL = "SELECT COUNT  (*)"
                    + " FROM " + "beaconTable" + " "
                    + "WHERE " + "eventId" + " = ?";

            // 2. get reference to readable DB
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(donotSQL, new String[]{eventId});
            // 3. read the number of beacons
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                // COUNT(*) always yields exactly one row; its value is read as text and parsed,
                // e.g. "3" gives 3.
                count = Integer.parseInt(cursor.getString(0));
            } else {
                System.out.println(" Cursor is null or empty");
                count = 0;
            }
        } catch (SQLiteException exception) {
            // On an exception count keeps its initial 0, so an error reports no beacons.
            Log.e("ContentValues", "Could not open beacons in database");
        } catch (SQLException exception) {
            Log.e("ContentValues", "Could not getCategoryName data");
            Log.e("ContentValues", "Exception:" + exception.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        // Return true if we have information of our beacon list.
        if (count > 0) {
            bol = true;
        }
        return bol;
    }

    /**
     * Insert the list of beacons into the database.
     *
     * @param responseJsonListener The list of beacons.
     * @param eventId              The event ID.
     * @return Always true.
     */
    public boolean insertBeacons(ArrayList<Beacon> responseJsonListener, String eventId) {
        cidatabase = dbHelper.getWritableDatabase();

        try {
            cidatabase.beginTransaction();
            // First delete all previous beacons.
            if (responseJsonListener != null) {
                // The delete is part of the transaction, so it is undone if the inserts below
                // fail.
                String beaconDelete = "DELETE FROM " + "beaconTable";
                cidatabase.execSQL(beaconDelete);
            }
            // With a null list this throws inside the try and is only logged; the eventId argument
            // is not used, each row takes the event ID of its own beacon.
            for (Beacon response : responseJsonListener) {
                ContentValues values = new ContentValues();
                values.put("uuid", response.getUuid());
                values.put("id", response.getId());
                values.put("major", response.getMajor());
                values.put("minor", response.getMinor());
                values.put("eventId", response.getEventId());
                values.put("uuidmm", response.getUuidmm());
                // insertOrThrow raises an exception on a failed row, which ends the loop at that
                // beacon.
                cidatabase.insertOrThrow("beaconTable", null, values);
            }
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            // Success is marked only after the whole list, so a failure partway through rolls
            // back the delete and the rows inserted before it.
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
        return true;
    }
}
