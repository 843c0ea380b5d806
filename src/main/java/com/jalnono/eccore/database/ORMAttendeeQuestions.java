/*
 * Runs two CREATE TABLE statements on the database it is given: one for questions and one for
 * their options. Both tables have only VARCHAR columns and no key or constraint. An option points
 * to its question only through the value in its question-id column. Nothing here reads or writes
 * rows.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;

/**
 * Creates the tables of the attendee filter questions (attendeeQuestionTable) and their options (attendeeQuestionOptionsTable).
 */
public class ORMAttendeeQuestions extends ORMbase {

    private static ORMAttendeeQuestions ourInstance = new ORMAttendeeQuestions();
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMAttendeeQuestions() {
    }

    public static ORMAttendeeQuestions getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        // The order is stored as VARCHAR, so an ORDER BY on it compares text, and "10" sorts
        // before "9".
        db.execSQL("create table " + StaticResources.B_ATTENDEE_QUESTION_TABLE + " ("
                + StaticResources.B_ATTENDEE_QUESTION_ID + " VARCHAR, "
                + StaticResources.B_ATTENDEE_QUESTION_TITLE + " VARCHAR, "
                + StaticResources.B_ATTENDEE_QUESTION_ORDER + " VARCHAR, "
                + StaticResources.B_ATTENDEE_QUESTION_EVENTID + " VARCHAR" + ")");
        db.execSQL("create table " + StaticResources.B_ATTENDEE_QUESTION_OPTIONS_TABLE + " ("
                + StaticResources.B_ATTENDEE_QUESTION_OPTIONS_ID + " VARCHAR, "
                + StaticResources.B_ATTENDEE_QUESTION_OPTIONS_QID + " VARCHAR, "
                + StaticResources.B_ATTENDEE_QUESTION_OPTIONS_NAME + " VARCHAR, "
                + StaticResources.B_ATTENDEE_QUESTION_OPTIONS_EVENT_ID + " VARCHAR" + ")");
    }
}
