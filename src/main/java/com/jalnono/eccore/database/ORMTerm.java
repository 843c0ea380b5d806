/*
 * Creates the terms table, then replaces, lists and marks accepted the terms of an event.
 * getInstance sets the static helper that each method opens and closes a database from.
 * insertTerms deletes the event's rows and writes the new ones in one transaction. getTerms maps
 * rows back through RowJson, and markAccepted sets the accepted flag by term id.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.Term;

import java.util.ArrayList;
import java.util.List;

/**
 * The terms and conditions the user has to accept, per event (termsTable).
 */
public class ORMTerm extends ORMbase {

    private static ORMTerm ourInstance = new ORMTerm();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMTerm() {
    }

    public static ORMTerm getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_TERMS_TABLE + " ("
                + StaticResources.B_TERMS_ID + " VARCHAR, "
                + StaticResources.B_TERMS_TYPE + " VARCHAR, "
                + StaticResources.B_TERMS_VERSION + " VARCHAR, "
                + StaticResources.B_TERMS_CURRENT_VERSION + " VARCHAR, "
                + StaticResources.B_TERMS_CONTENT + " VARCHAR, "
                + StaticResources.B_TERMS_MESSAGE + " VARCHAR, "
                + StaticResources.B_TERMS_PURPOSE + " VARCHAR, "
                + StaticResources.B_TERMS_REFID + " VARCHAR, "
                + StaticResources.B_TERMS_REQUIREMENT + " VARCHAR, "
                + StaticResources.B_TERMS_ACCEPTED + " VARCHAR, "
                + StaticResources.B_TERMS_EVENT_TITLE + " VARCHAR, "
                + StaticResources.B_TERMS_EVENT_DESC + " VARCHAR, "
                + StaticResources.B_TERMS_EVENT_SHORTDESC + " VARCHAR, "
                + StaticResources.B_TERMS_EVENTID + " VARCHAR)");
    }

    /**
     * Only these columns are filled on insert; the current version, message, reference id and
     * event title and descriptions stay null. insertTerms overwrites the event id entry with its
     * argument.
     */
    private static final String[] COLUMNS = {StaticResources.B_TERMS_ID, StaticResources.B_TERMS_TYPE, StaticResources.B_TERMS_VERSION,
            StaticResources.B_TERMS_CONTENT, StaticResources.B_TERMS_PURPOSE, StaticResources.B_TERMS_REQUIREMENT,
            StaticResources.B_TERMS_ACCEPTED, StaticResources.B_TERMS_EVENTID};

    /**
     * Replaces the stored terms of the event.
     */
    public void insertTerms(String eventId, List<Term> terms) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Inside the transaction, so a failed insert also restores the deleted terms.
            db.delete(StaticResources.B_TERMS_TABLE, StaticResources.B_TERMS_EVENTID + " = ?", new String[]{eventId});
            for (Term term : terms) {
                ContentValues values = RowJson.toValues(term, StaticResources.B_TERMS_TABLE_PREFIX, COLUMNS);
                // Overrides any event id the term carried, so every row matches the delete above
                // on the next call.
                values.put(StaticResources.B_TERMS_EVENTID, eventId);
                db.insert(StaticResources.B_TERMS_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * There is no ORDER BY, so rows come back in the order SQLite yields them. An unknown event
     * gives an empty list.
     */
    public ArrayList<Term> getTerms(String eventId) {
        ArrayList<Term> terms = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + StaticResources.B_TERMS_TABLE + " WHERE "
                + StaticResources.B_TERMS_EVENTID + " = ?", new String[]{eventId});
        try {
            while (cursor.moveToNext()) {
                terms.add(RowJson.fromCursor(cursor, StaticResources.B_TERMS_TABLE_PREFIX, Term.class));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return terms;
    }

    public void markAccepted(List<Term> terms) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // Stored as the text "true", since every column is VARCHAR.
            values.put(StaticResources.B_TERMS_ACCEPTED, "true");
            for (Term term : terms) {
                // Matches by id across all events, and an id with no row changes nothing. Each
                // update runs on its own, outside any transaction, so an exception midway leaves
                // the earlier terms marked. An empty list opens and closes the database without
                // changing anything.
                db.update(StaticResources.B_TERMS_TABLE, values, StaticResources.B_TERMS_ID + " = ?", new String[]{term.getId()});
            }
        } finally {
            db.close();
        }
    }
}
