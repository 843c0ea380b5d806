/*
 * Stores user notes in a SQLite table, notesTable, where each row links a note to a user and to a
 * resource by type and id, and no_status marks its sync state. getInstance must be called before
 * anything else, because it sets the shared static helper that every query and write opens the
 * database from. Each method opens the database, runs its statement and closes it before
 * returning, so no connection is held between calls. Reads build Note objects from the first five
 * columns, and writes copy Note fields into ContentValues together with the status the caller
 * passes. Several interface methods are stubs that return null or false.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;
import java.util.List;

public class ORMNotes extends ORMbase implements DatabaseOperation, IORM{
	/**
	 * Singleton
	 */
	private static ORMNotes ourInstance = new ORMNotes();
	/**
	 * Set on each getInstance call and shared by every caller of the single instance.
	 */
	private static DatabaseHandler.DatabaseHelper dbHelper;
	/**
	 * Each method reassigns this to the database it opens and closes it again before returning.
	 */
	private static SQLiteDatabase cidatabase;
	private ORMNotes(){
		
	}

	/**
	 * Each call builds a new DatabaseHandler and replaces the shared helper, yet always returns
	 * the one instance created when the class loaded.
	 */
	public static ORMNotes getInstance(Context mContext){
		DatabaseHandler db = new DatabaseHandler(mContext);
		dbHelper = db.getHelper();
		return ourInstance;
	}
	
	@Override
	public Integer countByField() {
		return null;
	}

	@Override
	public Integer countByEventByField(String event_id, String searchWord) {
		return null;
	}

	@Override
	public void create(SQLiteDatabase db) {
		// All six columns are VARCHAR, with no key or constraint. Readers fetch columns by index 0
		// to 4, so this column order must be kept.
		String CREATE_NOTES_TABLE = "create table notesTable ("+
									"no_id VARCHAR," +
									"no_user_id VARCHAR," +
									"no_note VARCHAR," +
									"no_resource_type VARCHAR," +
									"no_resource_id VARCHAR," +
									"no_status VARCHAR)";
		db.execSQL(CREATE_NOTES_TABLE);
	}

	@Override
	public boolean insert(Object entity) {
		return false;
	}

	@Override
	public boolean update(Object entity) {
		return false;
	}

	@Override
	public boolean delete(Object entity) {
		return false;
	}

	@Override
	public boolean deleteById(Object entity, long id) {
		return false;
	}

	@Override
	public boolean insertList(Object entityList) {
		return false;
	}

	@Override
	public Object getById(String id) {
		return null;
	}

	@Override
	public ArrayList<Object> getListExecSQL(String CONSULT) {
		return null;
	}

	@Override
	public Object getEntity(Cursor cursor) {
		return null;
	}

	@Override
	public ContentValues getContentValues(Object entity) {
		return null;
	}

	@Override
	public Object[] getValuesAsArray(Object entity) {
		return null;
	}

	@Override
	public Object getBySearchword(String searchWord) {
		return null;
	}

	@Override
	public void printErrorLog(String errorMsj) {

	}

    /**
     * @param status possible values (1 ToPost, 2 ToUpdate, 0 process complete)
     */
	public ArrayList<Note> getNotesToSincro(String status){
		// Starts empty and is reset to empty on an empty cursor or an SQL error, so callers get an
		// empty list rather than null.
		ArrayList<Note> notes = new ArrayList<>();
		Cursor aCursor = null;
		String SQL = "";
		try{
			cidatabase = dbHelper.getWritableDatabase();
			SQL += "SELECT ";
			SQL += " * ";
			SQL += " FROM notesTable ";
			SQL += "WHERE no_status = ?";
			// Grouping returns one row per resource id, so a resource with several notes in this
			// status yields a single Note, taken from one of its rows.
			SQL += " GROUP BY no_resource_id";
			aCursor = cidatabase.rawQuery(SQL, new String[]{String.valueOf(status)});
			if (aCursor != null && aCursor.moveToFirst() && aCursor.getCount() > 0)
				do {
					// Indexes 0 to 4 are id, user id, note text, resource type and resource id.
					// The status column is not passed to Note.
					notes.add(new Note(aCursor.getString(0), aCursor.getString(1), aCursor.getString(2), aCursor.getString(3), aCursor.getString(4)));
				} while (aCursor.moveToNext());
			else {
				System.out.println(" Cursor is null or empty");
				notes = new ArrayList<>();
			}
		}catch (SQLiteException exception){
			Utils.printMessage("Could not open events in database");
			notes = new ArrayList<>();
		}
		catch (SQLException exception){
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:"+exception.getMessage());
			notes = new ArrayList<>();
		}
		finally {
			// The database is closed before the cursor.
			if (cidatabase != null)
				cidatabase.close();
			if (aCursor != null)
				aCursor.close();
		}
		return notes;
	}
	/**
	 * Overwrites the text, status and resource type of the rows whose no_id matches the note's id,
	 * leaving user id and resource id unchanged. It returns true in every case.
	 */
	public boolean updateNote(Note note,  String status){
		cidatabase = dbHelper.getWritableDatabase();
		try{
			cidatabase.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("no_note", note.getNote());
			values.put("no_status", status);
			values.put("no_resource_type", note.getResource_type());
			String where="no_id=?";
			String []whereargs=new String[] {note.getId()}; //this is the only id that match
			cidatabase.update("notesTable",values, where, whereargs);
		}catch(Exception e){
			Utils.printMessage(e.getMessage());
			System.out.println(e);
		}
		finally {
			// Success is set in finally, so the transaction commits even after the catch block has
			// run.
			cidatabase.setTransactionSuccessful();
			cidatabase.endTransaction();
			if (cidatabase != null)
				cidatabase.close();
		}
		return true;
	}

	public Note getNoteByResourceId(String resource_id, String resource_type){
		Note a_note = null;
		String SQL;
		Cursor a_cursor = null;
		try{
			cidatabase = dbHelper.getWritableDatabase();
			SQL = "SELECT ";
			SQL += " * ";
			SQL += " FROM notesTable";
			// A row must match both the type and the id.
			SQL += " WHERE (no_resource_type = ? AND no_resource_id "+ " = ?)";
			// no_id is VARCHAR, so rows sort as text: of the ids "9" and "10", "9" sorts last and
			// is the one returned.
			SQL += " ORDER BY no_id";
			SQL += " ASC";
			a_cursor = cidatabase.rawQuery(SQL, new String[]{String.valueOf(resource_type), String.valueOf(resource_id)});
			if (a_cursor != null && a_cursor.moveToFirst() && a_cursor.getCount() > 0) {
				// only the last row read is kept
				Note last_note;
				do {
					last_note = new Note(a_cursor.getString(0), a_cursor.getString(1), a_cursor.getString(2), a_cursor.getString(3), a_cursor.getString(4));
				} while (a_cursor.moveToNext());
				a_note = last_note;
			}
			else
				System.out.println(" Cursor is null or empty");
		}catch (SQLiteException exception){
			Utils.printMessage("Could not open events in database");
		} catch (SQLException exception){
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:"+exception.getMessage());
		}
		finally {
			if (cidatabase != null)
				cidatabase.close();
			if (a_cursor != null)
				a_cursor.close();
		}
		// Null when no row matched or an SQL error occurred.
		return a_note;
	}
	/**
	 * Unlike getNotesToSincro, this returns null rather than an empty list when the user has no
	 * notes or the query fails.
	 */
	public ArrayList<Note> getNotesListByUserId(String user_id){
		ArrayList<Note> noteList = new ArrayList<>();
		String SQL;
		Cursor a_cursor = null;
		try{
			cidatabase = dbHelper.getWritableDatabase();
			SQL = "SELECT ";
			SQL += " * ";
			SQL += " FROM notesTable";
			SQL += " WHERE no_user_id = ?";
			a_cursor = cidatabase.rawQuery(SQL, new String[]{String.valueOf(user_id)});
			if (a_cursor != null && a_cursor.moveToFirst() && a_cursor.getCount() > 0)
				do {
					noteList.add(new Note(a_cursor.getString(0), a_cursor.getString(1), a_cursor.getString(2), a_cursor.getString(3), a_cursor.getString(4)));
				} while (a_cursor.moveToNext());
			else {
				System.out.println(" Cursor is null or empty");
				noteList = null;
			}
		}catch (SQLiteException exception){
			Utils.printMessage("Could not open events in database");
			noteList = null;
		}
		catch (SQLException exception){
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:"+exception.getMessage());
			noteList = null;
		}
		finally {
			if (cidatabase != null)
				cidatabase.close();
			if (a_cursor != null)
				a_cursor.close();
		}
		return noteList;
	}
	/**
	 * The user_id argument is not used. no_user_id comes from the note itself.
	 */
	public void insertNote(Note note, String user_id, String status){
		cidatabase = dbHelper.getWritableDatabase();
		try{
		    cidatabase.beginTransaction();
			ContentValues map = new ContentValues();
			new ContentValues();
			map.put("no_id", note.getId());
			map.put("no_note", note.getNote());
			map.put("no_resource_id", note.getResource_id());
			map.put("no_resource_type", note.getResource_type());
			map.put("no_user_id", note.getUser_id());
			map.put("no_status", status);
			// insertOrThrow raises an exception on failure, which the catch block only logs.
			cidatabase.insertOrThrow("notesTable", null, map);
		}catch(Exception e) {
			Utils.printMessage(e.getMessage());
			System.out.println(e);
		}finally {
		    // Because success is set in finally, the transaction is committed even when the insert
		    // threw; in that case no row was added.
		    cidatabase.setTransactionSuccessful();
		    cidatabase.endTransaction();
			if (cidatabase != null)
				cidatabase.close();
		}
	}
	/**
	 * Replaces a user's stored notes with the given list in a single transaction.
	 */
	public void insertNotesList(List<Note> notes, String user_id, String status){
		cidatabase = dbHelper.getWritableDatabase();
		try{
			cidatabase.beginTransaction();
			// An empty list skips the delete, so that user's existing rows stay in place.
			if (notes != null && notes.size() > 0){
				String where = "no_user_id = ?";
				String[] whereArgs = new String[]{user_id};
				// The delete uses the user_id argument, while each inserted row takes its user id
				// from its note, so the two can differ.
				cidatabase.delete("notesTable", where, whereArgs);
			}
			for (Note aNote : notes){
				ContentValues map = new ContentValues();
				new ContentValues();
                map.put("no_id", aNote.getId());
                map.put("no_note", aNote.getNote());
                map.put("no_resource_id", aNote.getResource_id());
                map.put("no_resource_type", aNote.getResource_type());
                map.put("no_user_id", aNote.getUser_id());
                map.put("no_status", status);
                cidatabase.insertOrThrow("notesTable", null, map);
			}
			// Reached only if the delete and every insert succeed. Otherwise endTransaction rolls
			// back, and the deleted rows return.
			cidatabase.setTransactionSuccessful();
		}catch(Exception e) {
			Utils.printMessage(e.getMessage());
			System.out.println(e);
		}finally {
		    cidatabase.endTransaction();
			if (cidatabase != null)
				cidatabase.close();
		}
	}

	/**
	 * Appends without deleting anything first. A failed insert rolls back the whole batch, because
	 * success is set only after the loop.
	 */
	public void insertNotesListWithNoDelete(List<Note> notes, String user_id, String status){
		cidatabase = dbHelper.getWritableDatabase();
		try{
			cidatabase.beginTransaction();
			for (Note aNote : notes){
				ContentValues map = new ContentValues();
				new ContentValues();
				map.put("no_id", aNote.getId());
				map.put("no_note", aNote.getNote());
				map.put("no_resource_id", aNote.getResource_id());
				map.put("no_resource_type", aNote.getResource_type());
				map.put("no_user_id", aNote.getUser_id());
				map.put("no_status", status);
				cidatabase.insertOrThrow("notesTable", null, map);
			}
			cidatabase.setTransactionSuccessful();
		}catch(Exception e) {
			Utils.printMessage(e.getMessage());
			System.out.println(e);
		}finally {
			cidatabase.endTransaction();
			if (cidatabase != null)
				cidatabase.close();
		}
	}
	public ArrayList<Note> getNotesPostToSincro(){
		// Status "1" marks notes waiting to be posted.
		return this.getNotesToSincro("1");
	}
	public ArrayList<Note> getNotesUpdateToSincro(){
		// Status "2" marks notes waiting to be updated.
		return this.getNotesToSincro("2");
	}
	/**
	 * Runs only when ORMUser reports a logged-in user; otherwise it closes the database and
	 * returns an empty list. The query is not filtered by that user.
	 */
	public ArrayList<String> getResourcesWithNotes(String resource_type){
		User loggedUser = ORMUser.getInstance(context).getUser();
		cidatabase = dbHelper.getReadableDatabase();
		ArrayList<String> resources = new ArrayList<>();
		if (loggedUser != null){
			Cursor aCursor = null;
			String SQL = "";
			try{
				cidatabase = dbHelper.getReadableDatabase();
				SQL += "SELECT ";
				SQL += " no_resource_id ";
				SQL += " FROM notesTable ";
				SQL += "WHERE no_resource_type = ?";
				aCursor = cidatabase.rawQuery(SQL, new String[]{String.valueOf(resource_type)});
				if (aCursor != null && aCursor.moveToFirst() && aCursor.getCount() > 0)
					do {
						// One entry per matching note, so a resource with three notes of this type
						// appears three times.
						resources.add(aCursor.getString(0));
					} while (aCursor.moveToNext());
				else {
					System.out.println(" Cursor is null or empty");
					resources = new ArrayList<>();
				}
			}catch (SQLiteException exception){
				Utils.printMessage("Could not open events in database");
				resources = new ArrayList<>();
			}
			catch (SQLException exception){
				Utils.printMessage("Could not getCategoryName data");
				Utils.printMessage("Exception:"+exception.getMessage());
				resources = new ArrayList<>();
			}
			finally {
				if (cidatabase != null)
					cidatabase.close();
				if (aCursor != null)
					aCursor.close();
			}
		}else if (cidatabase != null)
			cidatabase.close();

		return resources;
	}

	public boolean isAnyNoteToSincro(){
		ArrayList<Note> notes = new ArrayList<>();
		Cursor aCursor = null;
		String SQL = "";
		boolean ts_note = false;
		try{
			cidatabase = dbHelper.getWritableDatabase();
			SQL += "SELECT ";
			SQL += " * ";
			SQL += " FROM notesTable ";
			// Every status other than 0, including 1 and 2, counts as pending.
			SQL += "WHERE no_status != "+0;
			aCursor = cidatabase.rawQuery(SQL, null);
			if (aCursor != null && aCursor.moveToFirst() && aCursor.getCount() > 0){
				// The loop only walks the cursor. Finding any row at all already makes the result
				// true.
				do {
				} while (aCursor.moveToNext());
				ts_note = true;
			}
			else {
				System.out.println(" Cursor is null or empty");
			}
		}catch (SQLiteException exception){
			Utils.printMessage("Could not open events in database");
		}
		catch (SQLException exception){
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:"+exception.getMessage());
		}
		finally {
			if (cidatabase != null)
				cidatabase.close();
			if (aCursor != null)
				aCursor.close();
		}
		return ts_note;
	}

}
