/*
 * Builds the speaker tables, then reads and rates the speakers stored in the main table.
 * getInstance must run before any read or write, because it sets the static helper that each of
 * them opens a database from; each read or write then closes that database when it is done. Both
 * speaker lists go through one private query. It adds an optional WHERE clause, sorts by the order
 * column as a number and maps each row to a Speaker by column position. create only issues CREATE
 * statements on the database it is given.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

/**
 * Speakers (ponentsTable and its search copy ponentsFTS, written by
 * DatabaseHandler.insertPonentsList), the speakers of each session (speakersessionTable) and the
 * sessions of each speaker (sessionponentTable). The first 20 columns of ponentsTable are in
 * Speaker constructor order, because some readers read them by position.
 */
public class ORMSpeakers extends ORMbase {

    /**
     * Column order of both speaker tables. query reads indexes 0 to 19 of this list by position,
     * so adding or moving an entry before the event id shifts every later Speaker field. The event
     * id, at index 20, is stored but never read back into a Speaker.
     */
    private static final String[] SPEAKER_COLUMNS = {
            StaticResources.B_SPEAKERS_FIRST_NAME, StaticResources.B_SPEAKERS_LAST_NAME, StaticResources.B_SPEAKERS_ROLE,
            StaticResources.B_SPEAKERS_COMPANY, StaticResources.B_SPEAKERS_PHOTO_URL, StaticResources.B_SPEAKERS_EMAIL,
            StaticResources.B_SPEAKERS_ID, StaticResources.B_SPEAKERS_LANGUAGE, StaticResources.B_SPEAKERS_TRANSLATION_OF,
            StaticResources.B_SPEAKERS_ORDER, StaticResources.B_SPEAKERS_NUMSESSION, StaticResources.B_SPEAKERS_DESCRIPTION,
            StaticResources.B_SPEAKERS_RATE, StaticResources.B_SPEAKERS_LINK, StaticResources.B_SPEAKERS_SEARCHNAME,
            StaticResources.B_SPEAKERS_FACEBOOK, StaticResources.B_SPEAKERS_YOUTUBE, StaticResources.B_SPEAKERS_INSTAGRAM,
            StaticResources.B_SPEAKERS_TWITTER, StaticResources.B_SPEAKERS_LINKEDIN, StaticResources.B_SPEAKERS_EVENT_ID
    };

    /**
     * Columns of the table of each speaker's sessions, each created as VARCHAR by createSql.
     */
    private static final String[] SESSION_COLUMNS = {
            StaticResources.B_SESSIONSPEAKER_ID, StaticResources.B_SESSIONSPEAKER_EVENTDAY, StaticResources.B_SESSIONSPEAKER_TIME,
            StaticResources.B_SESSIONSPEAKER_DESCRIPTION, StaticResources.B_SESSIONSPEAKER_SESSION_COLOR,
            StaticResources.B_SESSIONSPEAKER_SESSION_IMAGE, StaticResources.B_SESSIONSPEAKER_SESSION_SHORT_DESCRIPTION,
            StaticResources.B_SESSIONSPEAKER_SESSION_ROOM, StaticResources.B_SESSIONSPEAKER_SESSION_TITLE,
            StaticResources.B_SESSIONSPEAKER_SESSION_OPENING, StaticResources.B_SESSIONSPEAKER_SESSION_CLOSING,
            StaticResources.B_SESSIONSPEAKER_SESSION_TYPE, StaticResources.B_SESSIONSPEAKER_SESSION_MAX_ATTENDEE,
            StaticResources.B_SESSIONSPEAKER_SESSION_LANGUAGE, StaticResources.B_SESSIONSPEAKER_SESSION_TRANSLATION,
            StaticResources.B_SESSIONSPEAKER_SESSION_STREAMID, StaticResources.B_SESSIONSPEAKER_SESSION_REGISTERPERSESSION,
            StaticResources.B_SESSIONSPEAKER_SESSION_SPEAKER_ALIAS, StaticResources.B_SESSIONSPEAKER_SESSION_PRIVATES,
            StaticResources.B_SESSIONSPEAKER_SESSION_SPEAKERID, StaticResources.B_SESSIONSPEAKER_SESSION_EVENTID,
            StaticResources.B_SESSIONSPEAKER_SESSION_ISONLINE, StaticResources.B_SESSIONSPEAKER_SESSION_VIDEO_URL,
            StaticResources.B_SESSIONSPEAKER_IS_REGISTRABLE, StaticResources.B_SESSIONSPEAKER_REGISTER_CAPACITY,
            StaticResources.B_SESSIONSPEAKER_USER_REGISTER
    };

    /**
     * Created eagerly and returned by every getInstance call; only the static helper and ids
     * change between calls.
     */
    private static ORMSpeakers ourInstance = new ORMSpeakers();
    /**
     * Static, so the context passed to the most recent getInstance call decides the helper that
     * all callers share.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMSpeakers() {
    }

    /**
     * Also sets the shared ORMbase event id from Preferences "eventId".
     */
    public static ORMSpeakers getInstance(Context context) {
        // As in ORMSponsors: the inherited createErrorListener reads the shared context.
        ORMbase.context = context;
        // Replaced on every call, so a later call with another context also redirects instances
        // already handed out.
        dbHelper = new DatabaseHandler(context).getHelper();
        eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        // The plain table and the search copy come from the same column list, so the two always
        // share names and order.
        db.execSQL(createSql(StaticResources.B_SPEAKERS_TABLE, SPEAKER_COLUMNS));
        db.execSQL(createSql(StaticResources.B_SPEAKERS_TABLE_FTS, SPEAKER_COLUMNS));
        // Unlike the other three tables, this one is written out by hand. It holds a subset of the
        // speaker columns in a different order, plus the session id.
        db.execSQL("create table " + StaticResources.B_SPEAKERSESSION_TABLE + " ("
                + StaticResources.B_SPEAKERS_COMPANY + " VARCHAR, "
                + StaticResources.B_SPEAKERS_EMAIL + " VARCHAR, "
                + StaticResources.B_SPEAKERS_FIRST_NAME + " VARCHAR, "
                + StaticResources.B_SPEAKERS_ID + " VARCHAR, "
                + StaticResources.B_SPEAKERS_LANGUAGE + " VARCHAR, "
                + StaticResources.B_SPEAKERS_LAST_NAME + " VARCHAR, "
                + StaticResources.B_SPEAKERS_ORDER + " VARCHAR, "
                + StaticResources.B_SPEAKERS_PHOTO_URL + " VARCHAR, "
                + StaticResources.B_SPEAKERS_ROLE + " VARCHAR, "
                + StaticResources.B_SPEAKERS_DESCRIPTION + " VARCHAR, "
                + StaticResources.B_SPEAKERS_SESSIONID + " VARCHAR)");
        db.execSQL(createSql(StaticResources.B_SESSIONSPEAKER_TABLE, SESSION_COLUMNS));
    }

    /**
     * Builds "create table T (a VARCHAR, b VARCHAR)": for columns {a, b}, i=0 appends "a VARCHAR,
     * " and i=1, the last index, appends "b VARCHAR)". It needs at least one column, because the
     * closing parenthesis is added only with the last one.
     */
    private static String createSql(String table, String[] columns) {
        StringBuilder sql = new StringBuilder("create table " + table + " (");
        for (int i = 0; i < columns.length; i++) {
            sql.append(columns[i]).append(i < columns.length - 1 ? " VARCHAR, " : " VARCHAR)");
        }
        return sql.toString();
    }

    /**
     * Every stored speaker, in speaker order.
     */
    public ArrayList<Speaker> getSpeakerList() {
        // An empty clause and no arguments leave only the ORDER BY, so no row is filtered out.
        return query("", null);
    }

    /**
     * Speakers whose first name, last name, full name, company or role starts with the word.
     * filter is not used: the callers pass 0, all speakers.
     */
    public ArrayList<Speaker> getSpeakerListBySearchWord(String searchWord, int filter) {
        // The trailing % makes every test a prefix match: "an" matches "Anna" and "Andrews" but
        // not "Joan". SQLite LIKE ignores ASCII case. An empty word gives "%", which matches every
        // non-null value, and a % or _ typed in the word still acts as a wildcard.
        String like = searchWord + "%";
        // Five placeholders, each bound to the same pattern; the word goes in as an argument and
        // never into the SQL text.
        return query(" WHERE " + StaticResources.B_SPEAKERS_FIRST_NAME + " LIKE ? OR "
                        + StaticResources.B_SPEAKERS_LAST_NAME + " LIKE ? OR "
                        + StaticResources.B_SPEAKERS_SEARCHNAME + " LIKE ? OR "
                        + StaticResources.B_SPEAKERS_COMPANY + " LIKE ? OR "
                        + StaticResources.B_SPEAKERS_ROLE + " LIKE ?",
                new String[]{like, like, like, like, like});
    }

    public boolean updateRate(String idSpeaker, String rate) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(StaticResources.B_SPEAKERS_RATE, rate);
            // Updates every row with this speaker id, whatever its event. It returns true when at
            // least one row changed, so an unknown id gives false.
            return db.update(StaticResources.B_SPEAKERS_TABLE, values, StaticResources.B_SPEAKERS_ID + " = ?", new String[]{idSpeaker}) > 0;
        } finally {
            // Closed in finally, so the database is released even when update throws.
            db.close();
        }
    }

    /**
     * where must be empty or start with a space, because it is appended straight after the table
     * name and before ORDER BY.
     */
    private ArrayList<Speaker> query(String where, String[] args) {
        ArrayList<Speaker> speakers = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The cast sorts the text order column as numbers, so "10" comes after "2". Text with no
        // leading digits casts to 0, and null order values sort first.
        Cursor c = db.rawQuery("SELECT * FROM " + StaticResources.B_SPEAKERS_TABLE + where
                + " ORDER BY CAST(" + StaticResources.B_SPEAKERS_ORDER + " AS INTEGER)", args);
        try {
            while (c.moveToNext()) {
                // Reads by position from SELECT *, which follows SPEAKER_COLUMNS because create
                // built the table from that list.
                speakers.add(new Speaker(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10),
                        c.getString(11), c.getString(12), c.getString(13), c.getString(14), c.getString(15),
                        c.getString(16), c.getString(17), c.getString(18), c.getString(19)));
            }
        } finally {
            // Cursor first, then database, both in finally, so an exception while building a
            // Speaker still releases them.
            c.close();
            db.close();
        }
        return speakers;
    }
}
