/*
 * Keeps the logged-in user in Preferences and in a one-row table, together with the event the user
 * logged in from. Every write goes through writeUser, which sets Preferences first and then
 * empties and refills the table in one transaction. updateUser keeps the stored login event.
 * insertUser takes the event from its caller, and saveUser and the login listener take it from
 * ORMInfo. statusOfUserForThisEvent combines the stored user with ORMAttendee to rank the user for
 * an event.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.utilities.Preferences;

/**
 * The logged-in user. It is kept as JSON in Preferences ("u", through Preferences.putUser) and as
 * one row of userTable, which the chat queries join on us_id. The helper and context are static:
 * the last getInstance call decides them, and instances made with new ORMUser() use them too.
 */
public class ORMUser extends ORMbase implements IUserRepository<User> {

    /**
     * Filled from the User on each write; create appends the login event column after these.
     */
    private static final String[] COLUMNS = {
            StaticResources.B_USER_ID, StaticResources.B_USER_USERNAME, StaticResources.B_USER_EMAIL,
            StaticResources.B_USER_ACTIVO, StaticResources.B_USER_FIRST_NAME, StaticResources.B_USER_LAST_NAME,
            StaticResources.B_USER_COMPANY, StaticResources.B_USER_PHONE, StaticResources.B_USER_PHOTO_URL,
            StaticResources.B_USER_LAST_LOGIN, StaticResources.B_USER_CREATED, StaticResources.B_USER_FORGOTTEN,
            StaticResources.B_USER_ROLE, StaticResources.B_USER_MOTTO, StaticResources.B_USER_LONG_BIO,
            StaticResources.B_USER_SITE_URL, StaticResources.B_USER_FACEBBOK_URL, StaticResources.B_USER_GOOGLE_PLUS,
            StaticResources.B_USER_LINKEDIN_URL, StaticResources.B_USER_LINKEDIN, StaticResources.B_USER_TWITTER,
            StaticResources.B_USER_TWITTER_USER, StaticResources.B_USER_PUBLIC_ACCOUNT, StaticResources.B_USER_MODERATE,
            StaticResources.B_USER_LAT, StaticResources.B_USER_LON, StaticResources.B_USER_ALIAS,
            StaticResources.B_USER_QR, StaticResources.B_USER_TICKET_ID, StaticResources.B_USER_DELEGATE_TYPE,
            StaticResources.B_USER_USER_TOKEN
    };

    private static ORMUser ourInstance = new ORMUser();
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Used by the methods that take no Context; it stays null until getInstance has run.
     */
    private static Context mContext;

    public ORMUser() {
    }

    public static ORMUser getInstance(Context context) {
        // As in ORMSponsors: the inherited createErrorListener reads the shared context.
        ORMbase.context = context;
        mContext = context;
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    /**
     * Adds one VARCHAR column per entry, then the login event column last, which also closes the
     * parenthesis.
     */
    public void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table " + StaticResources.B_USER_TABLE + " (");
        for (String column : COLUMNS) {
            sql.append(column).append(" VARCHAR, ");
        }
        sql.append(StaticResources.B_USER_EVENTLOGGEDIN).append(" VARCHAR)");
        db.execSQL(sql.toString());
        // Login methods offered for the typed e-mail (ORMLogin).
        db.execSQL("create table " + StaticResources.B_METHODS_TABLE + " (" + StaticResources.B_METHODS_NAME + " VARCHAR)");
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    @Override
    public User getUser() {
        return Preferences.getUser(mContext);
    }

    /**
     * Reads through the given context rather than mContext. It returns null when there is no user
     * or the user has no id.
     */
    public String getUserId(Context context) {
        User user = Preferences.getUser(context);
        return user == null ? null : user.getId();
    }

    /**
     * Clears Preferences first, then every table row; the delete is not in a transaction.
     */
    public void deleteUser() {
        Preferences.putUser(null, mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(StaticResources.B_USER_TABLE, null, null);
        db.close();
    }

    public void updateUser(User user) {
        // The event is looked up under the id of the user stored now, not the new one. If user "7"
        // logged in from event "42", the new row also gets "42". With no current user or no
        // matching row, it becomes null.
        User current = getUser();
        String eventId = null;
        if (current != null) {
            eventId = queryEvent(current.getId());
        }
        writeUser(user, eventId);
    }

    /**
     * Replaces the stored user with the one of a login answer; eventId is the event it logged in
     * from.
     */
    public void insertUser(UserInfo userInfo, String eventId) {
        writeUser(userInfo.getUser(), eventId);
    }

    @Override
    public void saveUser(UserInfo userInfo, IRepositoryResponse response) {
        // Stores the user under the current event from ORMInfo, then passes the response only the
        // User, not the whole UserInfo.
        insertUser(userInfo, ORMInfo.getInstance(mContext).getCurrentEvent());
        response.onResponse(userInfo.getUser(), StaticResources.SERVICE_USER);
    }

    /**
     * 0: no user; 1: logged in but not an attendee of the event; 2: attendee of the event.
     */
    public int statusOfUserForThisEvent(String eventId, Context context) {
        User user = Preferences.getUser(context);
        // A user without an id counts as no user.
        if (user == null || user.getId() == null) {
            return StaticResources.USER_IS_LOGGED;
        }
        // Checked only when an id is present, so ORMAttendee is never asked about a null id.
        if (ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId)) {
            return StaticResources.USER_LOGGED_AND_ATTENDEE;
        }
        return StaticResources.USER_LOGGED_BUT_NOT_ATTENDEE;
    }

    /**
     * Stores the user of a login answer, then reports it with SERVICE_USER.
     */
    public Response.Listener<UserInfo> insertUserSuccessListener(final VolleyResponseListener responseListener) {
        return new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                // The listener is optional, and it is told only after the write has finished.
                insertUser(userInfo, ORMInfo.getInstance(mContext).getCurrentEvent());
                if (responseListener != null)
                    responseListener.onResponse(userInfo, StaticResources.SERVICE_USER);
            }
        };
    }

    /**
     * Stores a refreshed user, then reports it with SERVICE_USER_INFO.
     */
    public Response.Listener<UserInfo> insertUpdateUserSuccessListener(final VolleyResponseListener responseListener) {
        return new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                // Goes through updateUser, so the login event stored earlier is kept.
                updateUser(userInfo.getUser());
                if (responseListener != null)
                    responseListener.onResponse(userInfo, StaticResources.SERVICE_USER_INFO);
            }
        };
    }

    private void writeUser(User user, String eventId) {
        // Written before the transaction, so Preferences already holds the new user if the table
        // write fails.
        Preferences.putUser(user, mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Every row goes, which keeps the table at one row at most; a null user leaves it
            // empty.
            db.delete(StaticResources.B_USER_TABLE, null, null);
            if (user != null) {
                ContentValues values = RowJson.toValues(user, StaticResources.B_USER_TABLE_PREFIX, COLUMNS);
                // May be null, as when updateUser found no earlier event.
                values.put(StaticResources.B_USER_EVENTLOGGEDIN, eventId);
                db.insert(StaticResources.B_USER_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    private String queryEvent(String userId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        android.database.Cursor cursor = db.rawQuery("SELECT " + StaticResources.B_USER_EVENTLOGGEDIN
                + " FROM " + StaticResources.B_USER_TABLE + " WHERE " + StaticResources.B_USER_ID + " = ?", new String[]{userId});
        // Index 0 is the only selected column. The first matching row wins, and no row gives null.
        String eventId = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        db.close();
        return eventId;
    }
}
