/*
 * Stores the beacon pieces of a game for each event in gamePiecesTable and removes an event's rows
 * from beaconTable. getInstance must be called first, because it sets the static helper that every
 * method opens a database from. insertPieces replaces the whole table from a list, and
 * insertPieceById adds one piece known only by its id. The two readers return either the uuidmm
 * values of an event or one piece rebuilt as a Beacon. No method is synchronized, and each of them
 * assigns the same static cidatabase field.
 */
package com.jalnono.eccore.database;

import static android.content.ContentValues.TAG;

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

public class ORMGame extends ORMbase {
    
    private static ORMGame ourInstance = new ORMGame();
    
    /**
     * Each call replaces the static helper with one built from the given context, and all later
     * operations use that context.
     */
    public static ORMGame getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }
    
    private ORMGame() {}
    
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase cidatabase;
    
    /**
     * Clears all of gamePiecesTable, for every event, outside the transaction. If beacons is null,
     * nothing is deleted and false is returned. If a row fails, the rows inserted before it are
     * rolled back and false is returned.
     */
    public boolean insertPieces(ArrayList<Beacon> beacons, String eventId){
        
        cidatabase = dbHelper.getWritableDatabase();
        if(beacons!=null) {
            cidatabase.execSQL("DELETE FROM gamePiecesTable");
        }
        
        try {
            cidatabase.beginTransaction();
            
            for (Beacon obj:beacons) {
                
                
                
                ContentValues contentValues = new ContentValues();
                contentValues.put("eventId", eventId);
                // The beacon's id goes into the name column, which getPieceFromEvent later matches
                // against an int.
                contentValues.put("name", obj.getId());
                contentValues.put("uuid", obj.getUuid());
                contentValues.put("major", obj.getMajor());
                contentValues.put("minor", obj.getMinor());
                contentValues.put("uuidmm", obj.getUuidmm());
                
                cidatabase.insertOrThrow("gamePiecesTable", null, contentValues);
                
            }
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
            return false;
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached; after the
            // early return false it rolls back, and it still runs because finally executes after
            // that return.
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
        return true;
    }
    
    
    /**
     * Sets only eventId, id and an empty name, so uuid, major, minor and uuidmm stay unset. Returns
     * false if the insert fails.
     */
    public boolean insertPieceById(String id, String eventId){
        
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
                ContentValues contentValues = new ContentValues();
                contentValues.put("eventId", eventId);
                contentValues.put("name", "");
                // Here the id is stored in an id column, whereas insertPieces stores a beacon's id
                // under name.
                contentValues.put("id",id);
                cidatabase.insertOrThrow("gamePiecesTable", null, contentValues);
                cidatabase.setTransactionSuccessful();
            
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
            return false;
        } finally {
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
        return true;
    }
    
    
    /**
     * Deletes from beaconTable, not gamePiecesTable. An empty idevent skips the delete, and the
     * result is true whenever no exception is thrown; a null idevent throws at equals.
     */
    public boolean deleteBeacons(String idevent){
        
        cidatabase = dbHelper.getWritableDatabase();
        if (!idevent.equals("")) {
            String query = "DELETE FROM beaconTable WHERE eventId = ?";
            // The event id is passed as a bind argument, so it is matched as a value and is not
            // spliced into the SQL text.
            cidatabase.execSQL(query, new Object[]{idevent});
        }
        return true;
    }
    
    
    /**
     * Returns only the uuidmm column of each piece of the event; no matching rows or a caught
     * database error give an empty list rather than null.
     */
    public ArrayList<String> getPiecesFromEvent(String idevent){
        ArrayList<String> beacons = new ArrayList<>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String query = "SELECT  uuidmm FROM gamePiecesTable WHERE eventId = ?";
            cursor = cidatabase.rawQuery(query, new String[]{idevent});
            
            if ((cursor != null) && (cursor.moveToFirst() && cursor.getCount() > 0)) {
                
                do {
                    beacons.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                beacons = new ArrayList<>();
            }
        } catch (SQLiteException e1) {
            Log.e(TAG, "Could not open beacons in database");
            beacons = new ArrayList<>();
        } catch (SQLException e) {
            Log.e(TAG, "Could not getCategoryName data");
            Log.e(TAG, "Exception:" + e.getMessage());
            beacons = new ArrayList<>();
        } finally {
            
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return beacons;
    }
    
    
    public Beacon getPieceFromEvent(String idevent, int name){
        Beacon beacon = null;
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            
            // name is an int, so concatenating it can add only digits and a minus sign; for name =
            // 3 the clause reads name = 3, while eventId stays a bind argument.
            String query = "SELECT  * FROM gamePiecesTable WHERE (eventId = ? AND name = " + name + " )";
            cursor = cidatabase.rawQuery(query, new String[]{idevent});
            
            // Only the first matching row is used; when none matches or an error is caught, the
            // method returns null.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                
                // Columns are read by position, so each Beacon argument depends on the table's
                // column order, and adding or reordering columns changes which value lands in each
                // argument.
                beacon = new Beacon( cursor.getString(3),cursor.getString(4), cursor.getString(5), cursor.getString(2), cursor.getString(1),cursor.getString(6));
                
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e1) {
            Log.e(TAG, "Could not open beacons in database");
        } catch (SQLException e) {
            Log.e(TAG, "Could not getCategoryName data");
            Log.e(TAG, "Exception:" + e.getMessage());
        } finally {
            
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return beacon;
    }
    
    
    
}
