/*
 * Reads per-event privilege flags from the local SQLite database through a singleton whose static
 * helper is replaced on every getInstance call, so getInstance(context) must run before any query
 * method. Each query method opens a readable database into the shared static field, walks the
 * cursor, and turns each flag column into a boolean by comparing its text with "1". The database
 * and cursor are closed in finally. Database errors are only logged, so callers get a default
 * value (false, an empty list, or an all-granted EventPrivileges) instead of an exception.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.EventPrivileges;

import java.util.ArrayList;

public class ORMPrivileges extends ORMbase {
	/**
	 * Holds the handle most recently opened by any method; each method closes it in its finally
	 * block.
	 */
	private static SQLiteDatabase database;
	private static ORMPrivileges ourInstance = new ORMPrivileges();
	private static DatabaseHandler.DatabaseHelper dbHelper;

	private ORMPrivileges() {
	}

	public static ORMPrivileges getInstance(Context context) {
		// A new DatabaseHandler is built on every call and its helper overwrites the static one,
		// so the latest context's helper serves all later queries.
		dbHelper = new DatabaseHandler(context).getHelper();
		return ourInstance;
	}

	public boolean getPrivilege(String privilege_name, String event_id) {
		boolean ret = false;
		Cursor cursor = null;
		try {
			database = dbHelper.getReadableDatabase();
			String select = "";

			cursor = database.rawQuery(select, null);
			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				// looping through all rows, the last one wins
				do {
					// Only column 0 is read; the text "1" means granted, and any other text, such
					// as "true", gives false.
					ret = cursor.getString(0).equals("1");
				} while (cursor.moveToNext());
			} else {
				System.out.println(" Cursor is null or empty");
			}
		} catch (SQLiteException e) {
			Utils.printMessage("Could not open events in database");

		} catch (SQLException e) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + e.getMessage());
		} finally {
			if (database != null)
				database.close();
			if (cursor != null)
				cursor.close();
		}

		// Stays false when there are no rows or when a database error is caught.
		return ret;
	}

	public ArrayList<Boolean> getPrivileges(String event_id) {
		ArrayList<Boolean> ret = new ArrayList<Boolean>();
		Cursor cursor = null;
		try {
			database = dbHelper.getReadableDatabase();
			String select = "";

			cursor = database.rawQuery(select, null);
			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				// looping through all rows and adding to list
				do {
					// Column 0 is skipped and three booleans per row are appended in the order
					// poll, g, sl, so row k's values sit at indices 3k, 3k+1 and 3k+2; two rows
					// give a list of six.
					boolean poll = cursor.getString(1).equals("1");
					boolean g = cursor.getString(2).equals("1");
					boolean sl = cursor.getString(3).equals("1");
					ret.add(poll);
					ret.add(g);
					ret.add(sl);

				} while (cursor.moveToNext());
			} else {
				System.out.println(" Cursor is null or empty");
			}
		} catch (SQLiteException e) {
			Utils.printMessage("Could not open events in database");

		} catch (SQLException e) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + e.getMessage());
		} finally {
			if (database != null)
				database.close();
			if (cursor != null)
				cursor.close();
		}

		return ret;
	}

	public EventPrivileges getPrivilegesList(String event_id) {
		EventPrivileges ret = null;
		Cursor cursor = null;
		try {
			database = dbHelper.getReadableDatabase();

			String select = "";

			cursor = database.rawQuery(select, null);
			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				// looping through all rows, the last one wins
				do {
					// Columns 1 to 4 become the four flags, and column 0 becomes the event id
					// given to EventPrivileges.
					ret = new EventPrivileges( cursor.getString(1).equals("1"), cursor.getString(2).equals("1"), cursor.getString(3).equals("1") , cursor.getString(4).equals("1") , cursor.getString(0) );
				} while (cursor.moveToNext());
			} else {
				System.out.println(" Cursor is null or empty");
			}
		} catch (SQLiteException e) {
			Utils.printMessage("Could not open events in database");

		} catch (SQLException e) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + e.getMessage());
		} finally {
			if (database != null)
				database.close();
			if (cursor != null)
				cursor.close();
		}
		// nothing stored: every privilege granted by default
		if (ret == null){
			// The event_id argument supplies the id because no row did; caught database errors
			// also leave ret null and end up here.
			ret = new EventPrivileges( true, true, true, true, event_id );
		}

		return ret;
	}

	public boolean insertEventPrivilegeList(EventPrivileges privilegeElement, String event_id) {
		return false;
	}

}
