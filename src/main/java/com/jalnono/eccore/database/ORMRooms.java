/*
 * Stores rooms per event in roomTable and looks up a room's name by room id and event id, through
 * a singleton whose static helper is replaced by each getInstance(context) call. insertRoomsList
 * swaps an event's rooms inside one transaction, and getRoomName reads them back. Both open the
 * database into a shared static field, close it in finally, and log errors instead of throwing.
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
import com.jalnono.eccore.model.Room;

import java.util.ArrayList;

public class ORMRooms extends ORMbase {
	private static SQLiteDatabase database;
	private static ORMRooms ourInstance = new ORMRooms();
	private static DatabaseHandler.DatabaseHelper dbHelper;

	private ORMRooms() {
	}

	public static ORMRooms getInstance(Context context) {
		dbHelper = new DatabaseHandler(context).getHelper();
		return ourInstance;
	}

	public String getRoomName(String id, String eventid) {
		String roomName = "";
		Cursor cursor = null;
		try {

			database = dbHelper.getReadableDatabase();

			
			String select = "";
				// The event column name comes from StaticResources.B_ROOM_EVENTID and must match
				// the column that insertRoomsList writes.
				select = "SELECT  ro_name  FROM roomTable WHERE (ro_id = ? AND "+StaticResources.B_ROOM_EVENTID+" = ?)";
			

			cursor = database.rawQuery(select, new String[]{id, eventid});
			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				// looping through all rows, the last one wins
				String name;
				do {
					name = cursor.getString(0);
				} while (cursor.moveToNext());
				roomName = name;
			} else {
				System.out.println(" Cursor is null or empty");
			}
		} catch (SQLiteException e) {
			Utils.printMessage("Could not open 25 in database");

		} catch (SQLException e) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + e.getMessage());
		} finally {
			if (database != null)
				database.close();
			if (cursor != null)
				cursor.close();
		}

		// Returns an empty string when no row matches or a database error is caught.
		return roomName;
	}

	
	public void insertRoomsList(ArrayList<Room> list, String currentEventIdString) {
		database = dbHelper.getWritableDatabase();
		
		try {
			database.beginTransaction();
			// An empty list skips the delete, so the event's stored rooms are kept.
			if( list != null && list.size() > 0 )
				database.delete("roomTable", StaticResources.B_ROOM_EVENTID + " = ?", new String[]{currentEventIdString});
			for (Room obje : list) {
				ContentValues v = new ContentValues();
				v.put("ro_id", obje.getId());
				v.put("ro_name", obje.getName());
				// The event id stored comes from each Room, not from currentEventIdString, so a
				// room is filed under its own event even though the delete used the argument.
				v.put(StaticResources.B_ROOM_EVENTID, obje.getEvent_id());
				database.insertOrThrow("roomTable",null, v);
			}
			// A failed insert jumps to the catch before this line, so endTransaction also rolls
			// back the delete.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			Utils.printMessage(e.getMessage());
			System.out.println(e);
		} finally {
			database.endTransaction();
			if (database != null) {
				database.close();
			}
		}
		
	}
}
