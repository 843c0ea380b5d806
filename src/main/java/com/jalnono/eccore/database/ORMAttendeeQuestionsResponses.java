/*
 * Runs one CREATE TABLE with two VARCHAR columns and no key, so repeated pairs are not rejected.
 * Nothing here reads or writes rows.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;

/**
 * Creates attendeeResponseTable: the options each user picked in the attendee filter questions.
 */
public class ORMAttendeeQuestionsResponses extends ORMbase {

    private static ORMAttendeeQuestionsResponses ourInstance = new ORMAttendeeQuestionsResponses();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMAttendeeQuestionsResponses() {
    }

    /**
     * Sets the static helper, but create uses the database it is passed rather than this helper.
     */
    public static ORMAttendeeQuestionsResponses getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_ATTENDEE_RESPONSE_TABLE + " ("
                + StaticResources.B_ATTENDEE_RESPONSE_USERID + " VARCHAR, "
                + StaticResources.B_ATTENDEE_RESPONSE_USERID_OID + " VARCHAR" + ")");
    }
}
