/*
 * Stores and reads one attendee's registration answers in registrationTable through a singleton
 * whose static helper is replaced by each getInstance(context) call. insertRegistrationList
 * replaces an attendee's rows inside one transaction by deleting them and then inserting the new
 * list. getRegistrationList reads the rows back by re_attendeId. Both methods open the database
 * into a shared static field, close it in finally, and log failures instead of throwing.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.Registration;

import java.util.ArrayList;

public class ORMRegistration extends ORMbase {
	private static SQLiteDatabase database;
	private static ORMRegistration ourInstance = new ORMRegistration();
	private static DatabaseHandler.DatabaseHelper dbHelper;

	private ORMRegistration() {
	}

	public static ORMRegistration getInstance(Context context) {
		dbHelper = new DatabaseHandler(context).getHelper();
		return ourInstance;
	}

	public ArrayList<Registration> getRegistrationList(String id) {

		ArrayList<Registration> RegistrationList = new ArrayList<Registration>();
		Cursor cursor = null;
		try {

			database = dbHelper.getWritableDatabase();

			
			String select = "";
				select = "SELECT  *  FROM registrationTable WHERE re_attendeId = ?";
			

			cursor = database.rawQuery(select, new String[]{id});
			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				// looping through all rows and adding to list
				do {
					// Columns are read by position from SELECT *, so which value lands in which
					// constructor argument depends on the table's column order, not on column
					// names.
					Registration bo = new Registration(cursor.getString(0),
							cursor.getString(1), cursor.getString(2),
							cursor.getString(3), cursor.getString(4));
					// Rows whose response is blank once spaces are removed are dropped: a response
					// of "  " becomes "" and is skipped, while " a " is kept.
					if( bo.getResponse().toString() != null && !bo.getResponse().toString().trim().replaceAll(" ", "").equals("") && !bo.getResponse().toString().isEmpty()){
						RegistrationList.add(bo);
					}
				} while (cursor.moveToNext());
			} else {
				System.out.println(" Cursor is null or empty");
				// Each failure path resets the result to a fresh empty list, so rows added before
				// an exception are discarded and callers never receive null.
				RegistrationList = new ArrayList<Registration>();
			}
		} catch (SQLiteException e) {
			Utils.printMessage("Could not open events in database");
			RegistrationList = new ArrayList<Registration>();
		} catch (SQLException e) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + e.getMessage());
			RegistrationList = new ArrayList<Registration>();
		} finally {
			if (database != null)
				database.close();
			if (cursor != null)
				cursor.close();
		}

		return RegistrationList;
	}

	
	public void insertRegistrationList(ArrayList<Registration> registrationsList ,String attendeeId) {
		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();
			if( registrationsList != null ){
				// The attendee's old rows are removed first so the inserts below replace them
				// instead of adding to them; inside the transaction, this delete is undone if any
				// insert fails.
				database.execSQL("DELETE  FROM registrationTable WHERE re_attendeId = ?", new Object[]{attendeeId});
			}
			for (Registration obje : registrationsList) {
				ContentValues v = new ContentValues();
				v.put("re_id", obje.getId());
				v.put("re_response", obje.getResponse());
				v.put("re_language", obje.getLanguage());
				v.put("re_question", obje.getQuestion());
				v.put("re_type", obje.getType());
				v.put("re_attendeId", attendeeId);

				// insertOrThrow raises on a failed insert, which skips setTransactionSuccessful,
				// so endTransaction rolls back the delete and every earlier insert.
				database.insertOrThrow("registrationTable",
						null, v);
			}
			// Reached only after every row is inserted; without it, endTransaction discards all
			// changes.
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
