package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.Attendee;

import java.util.ArrayList;
import java.util.List;

/**
 * Attendees of the events, in attendeesTable and its search copy attendeesFTS
 * (DatabaseHandler.insertAttendeesList writes both). The helper and context are static; the last
 * getInstance call or constructor decides them.
 */
public class ORMAttendee extends ORMbase implements IAttendeeRepository {

    private static final String[] COLUMNS = {
            StaticResources.B_ATTENDEE_EVENT_ID, StaticResources.B_ATTENDEE_GUEST_OF, StaticResources.B_ATTENDEE_TICKET_ID,
            StaticResources.B_ATTENDEE_FIRST_NAME, StaticResources.B_ATTENDEE_LAST_NAME, StaticResources.B_ATTENDEE_ROLE,
            StaticResources.B_ATTENDEE_COMPANY, StaticResources.B_ATTENDEE_PHOTO_URL, StaticResources.B_ATTENDEE_EMAIL,
            StaticResources.B_ATTENDEE_USER_ID, StaticResources.B_ATTENDEE_ID, StaticResources.B_ATTENDEE_CONFIRMED,
            StaticResources.B_ATTENDEE_UPDATED, StaticResources.B_ATTENDEE_QR, StaticResources.B_ATTENDEE_DELEGATE_ID,
            StaticResources.B_ATTENDEE_MOTTO, StaticResources.B_ATTENDEE_LONG_BIO, StaticResources.B_ATTENDEE_PUBLIC_PROFILE,
            StaticResources.B_ATTENDEE_LINKEDIN, StaticResources.B_ATTENDEE_TWITTER, StaticResources.B_ATTENDEE_FACEBOOK,
            StaticResources.B_ATTENDEE_GOOGLEPLUS, StaticResources.B_ATTENDEE_WEBSITE, StaticResources.B_ATTENDEE_UID
    };

    /**
     * The columns a search matches: first name, last name, company and role.
     */
    public static final String[] SEARCH_COLUMNS = {StaticResources.B_ATTENDEE_FIRST_NAME, StaticResources.B_ATTENDEE_LAST_NAME,
            StaticResources.B_ATTENDEE_COMPANY, StaticResources.B_ATTENDEE_ROLE};

    private static ORMAttendee ourInstance = new ORMAttendee();
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static Context mContext;

    private ORMAttendee() {
    }

    public ORMAttendee(Context context) {
        mContext = context;
        dbHelper = new DatabaseHandler(context).getHelper();
    }

    public static ORMAttendee getInstance(Context context) {
        // As in ORMSponsors: the inherited createErrorListener reads the shared context.
        ORMbase.context = context;
        mContext = context;
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL(createSql(StaticResources.B_ATTENDEES_TABLE));
        db.execSQL(createSql(StaticResources.B_ATTENDEES_TABLE_FTS));
    }

    private String createSql(String table) {
        StringBuilder sql = new StringBuilder("create table " + table + " (");
        for (int i = 0; i < COLUMNS.length; i++) {
            sql.append(COLUMNS[i]).append(i < COLUMNS.length - 1 ? " VARCHAR, " : " VARCHAR)");
        }
        return sql.toString();
    }

    /**
     * The attendee of userId in the current event (Preferences "eventId").
     */
    public Attendee getAttendeeInfoFromEvent(String userId) {
        return getAttendeeInfoFromUserId(userId, ORMInfo.getInstance(mContext).getCurrentEvent());
    }

    /**
     * The attendee of userId in the current event; userId is the other user's id in a chat.
     */
    public Attendee getAttendeeInfo(String userId) {
        return getAttendeeInfoFromEvent(userId);
    }

    public Attendee getAttendeeInfoFromUserId(String userId, String eventId) {
        return queryOne(StaticResources.B_ATTENDEE_USER_ID, userId, eventId);
    }

    public Attendee getAttendeeById(String attendeeId, String eventId) {
        return queryOne(StaticResources.B_ATTENDEE_ID, attendeeId, eventId);
    }

    public Attendee getAttendeeInfoFromAttendeeId(String attendeeId, String eventId) {
        return getAttendeeById(attendeeId, eventId);
    }

    /**
     * The attendee id of userId in the event, or null when the user is not one of its attendees.
     */
    public String getAttendeeId(String userId, String eventId) {
        Attendee attendee = getAttendeeInfoFromUserId(userId, eventId);
        return attendee == null ? null : attendee.getId();
    }

    /**
     * The attendee whose QR code is qr in the event (lead scanning), or null.
     */
    public Attendee getAttendeeByQr(String qr, String eventId) {
        return queryOne(StaticResources.B_ATTENDEE_QR, qr, eventId);
    }

    /**
     * The attendees of the event whose first name, last name, company or role starts with the
     * search word (all of them for an empty word), by name.
     */
    public ArrayList<Attendee> getAttendeesList(String eventId, String searchWord) {
        return getAttendeesList(eventId, searchWord, SEARCH_COLUMNS);
    }

    /**
     * The attendees of the event whose value in one of the given columns starts with the search
     * word, by name.
     */
    public ArrayList<Attendee> getAttendeesList(String eventId, String searchWord, String... columns) {
        String like = (searchWord == null ? "" : searchWord) + "%";
        String[] args = new String[columns.length + 1];
        StringBuilder match = new StringBuilder();
        args[0] = eventId;
        for (int i = 0; i < columns.length; i++) {
            match.append(i == 0 ? "" : " OR ").append(columns[i]).append(" LIKE ?");
            args[i + 1] = like;
        }
        ArrayList<Attendee> attendees = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + StaticResources.B_ATTENDEES_TABLE + " WHERE "
                + StaticResources.B_ATTENDEE_EVENT_ID + " = ? AND (" + match + ") ORDER BY " + StaticResources.B_ATTENDEE_FIRST_NAME + ", "
                + StaticResources.B_ATTENDEE_LAST_NAME, args);
        try {
            while (cursor.moveToNext()) {
                attendees.add(getEntity(cursor));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return attendees;
    }

    public Boolean isUserAttendee(String userId, String eventId) {
        return getAttendeeInfoFromUserId(userId, eventId) != null;
    }

    /**
     * Chat is open to the attendees of the event.
     */
    public boolean hasAttendeeRightForChat(String userId, String eventId) {
        return isUserAttendee(userId, eventId);
    }

    /**
     * Rewrites the stored row of the attendee (matched by id and event) in both tables.
     */
    public void update(Attendee attendee) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = RowJson.toValues(attendee, StaticResources.B_ATTENDEES_TABLE_PREFIX, COLUMNS);
            values.remove(StaticResources.B_ATTENDEE_EVENT_ID);
            // Columns whose name differs from the JSON key.
            values.put(StaticResources.B_ATTENDEE_LONG_BIO, attendee.getLong_bio());
            values.put(StaticResources.B_ATTENDEE_PUBLIC_PROFILE, attendee.getPublic_account());
            values.put(StaticResources.B_ATTENDEE_WEBSITE, attendee.getWebsite());
            String where = StaticResources.B_ATTENDEE_ID + " = ?";
            String[] args = new String[]{attendee.getId()};
            if (attendee.getEventId() != null) {
                where += " AND " + StaticResources.B_ATTENDEE_EVENT_ID + " = ?";
                args = new String[]{attendee.getId(), attendee.getEventId()};
            }
            db.update(StaticResources.B_ATTENDEES_TABLE, values, where, args);
            db.update(StaticResources.B_ATTENDEES_TABLE_FTS, values, where, args);
        } finally {
            db.close();
        }
    }

    /**
     * Writes the social and web links of the event's stored attendees, which
     * DatabaseHandler.insertAttendeesList leaves out.
     */
    public void saveLinks(List<Attendee> attendees, String eventId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Attendee a : attendees) {
                ContentValues values = new ContentValues();
                values.put(StaticResources.B_ATTENDEE_LINKEDIN, a.getLinkedin());
                values.put(StaticResources.B_ATTENDEE_TWITTER, a.getAttendeeTwitter());
                values.put(StaticResources.B_ATTENDEE_FACEBOOK, a.getAttendeeFacebook());
                values.put(StaticResources.B_ATTENDEE_WEBSITE, a.getWebsite());
                String where = StaticResources.B_ATTENDEE_ID + " = ? AND " + StaticResources.B_ATTENDEE_EVENT_ID + " = ?";
                db.update(StaticResources.B_ATTENDEES_TABLE, values, where, new String[]{a.getId(), eventId});
                db.update(StaticResources.B_ATTENDEES_TABLE_FTS, values, where, new String[]{a.getId(), eventId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public void updateAttendee(Attendee attendee) {
        update(attendee);
    }

    private Attendee queryOne(String column, String value, String eventId) {
        if (value == null) return null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + StaticResources.B_ATTENDEES_TABLE + " WHERE " + column + " = ? AND "
                + StaticResources.B_ATTENDEE_EVENT_ID + " = ? LIMIT 1", new String[]{value, eventId == null ? "" : eventId});
        try {
            return cursor.moveToFirst() ? getEntity(cursor) : null;
        } finally {
            cursor.close();
            db.close();
        }
    }

    private Attendee getEntity(Cursor c) {
        Attendee attendee = RowJson.fromCursor(c, StaticResources.B_ATTENDEES_TABLE_PREFIX, Attendee.class);
        attendee.setEventId(c.getString(c.getColumnIndex(StaticResources.B_ATTENDEE_EVENT_ID)));
        attendee.setLong_bio(c.getString(c.getColumnIndex(StaticResources.B_ATTENDEE_LONG_BIO)));
        attendee.setPublic_account(c.getString(c.getColumnIndex(StaticResources.B_ATTENDEE_PUBLIC_PROFILE)));
        attendee.setWebsite(c.getString(c.getColumnIndex(StaticResources.B_ATTENDEE_WEBSITE)));
        return attendee;
    }
}
