/*
 * Acts as the data-access layer over one SQLite database named lesconf23: the nested
 * DatabaseHelper creates its tables through the ORM singletons, and the handler's methods read and
 * write the like tables, sessions, speakers, sponsors, days, attendees and the token, while two
 * dologout methods reset preferences, sign out and empty the user's tables. Most methods share one
 * shape: fetch a handle from the helper into the shared database field, run one query or one
 * transaction, then close that handle in a finally block. Read methods catch SQLite exceptions and
 * return an empty collection, false or null in their place. Each like table carries a status
 * column: the ToSincro queries collect status 1 rows for posting and status 2 rows for deletion,
 * favourite lists leave status 2 out, and most pending checks count any non-zero status.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.widget.Toast;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.LikeAttendees;
import com.jalnono.eccore.model.LikeExhibitors;
import com.jalnono.eccore.model.LikePonents;
import com.jalnono.eccore.model.LikePostSession;
import com.jalnono.eccore.model.LikeSession;
import com.jalnono.eccore.model.LikeSponsor;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.token.GetNewTokenUseCase;
import com.jalnono.eccore.useCases.useronline.UnRegisterUserOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Every query here is hand-written SQL; the event-scoped column names come from StaticResources
 * constants such as B_SPEAKERS_EVENT_ID and B_SPONSOR_EVENTID, so renaming one of those constants
 * changes the SQL text of several methods at once.
 */
public class DatabaseHandler extends StaticResources{

    /**
     * Reassigned at the start of each method from the helper and closed again in that method's
     * finally block, so it only refers to a usable connection during a single call.
     */
    SQLiteDatabase database = null;
    /**
     * Built once in the constructor; every method gets its readable or writable connection from it
     * rather than opening the file itself.
     */
    DatabaseHelper helper = null;
    /**
     * Used for the ORM singletons, Preferences, VolleyConnector, toasts and the export paths, so
     * it must outlive this handler.
     */
    private Context mContext;

    public ORMMaps ormMaps;

    /**
     * SQLiteOpenHelper compares this number with the version stored in the file; raising it, for
     * example from a stored 1049 to 1050, makes the next open run onUpgrade instead of onCreate.
     */
    private static int DATABASE_VERSION = 1050 ;
    private static String TAG = "DatabaseHandler";
    /**
     * Filled by the DatabaseHelper constructor as /data/data/<package>/databases/, e.g.
     * /data/data/a.b/databases/ for package a.b; it stays null if the helper got a null Context.
     */
    private String DATABASE_PATH;


    /**
     * Only builds the helper; SQLiteOpenHelper does not open or create the file until the first
     * getReadableDatabase or getWritableDatabase call, so onCreate and onUpgrade run lazily inside
     * whichever method touches the database first.
     */
    public DatabaseHandler(Context context) {
        this.mContext = context;
        helper = new DatabaseHelper(this.mContext);

    }


    /**
     * Declared as an inner, non-static class so it can read the handler's mContext in onCreate and
     * onUpgrade and write DATABASE_PATH from its constructor.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context c) {
            // Passing a null CursorFactory gives the default SQLiteCursor; the name and
            // DATABASE_VERSION decide which file is opened and whether an upgrade is due.
            super(c, "lesconf23", null, DATABASE_VERSION);
            // The guard keeps getPackageName from being called on a null Context; the super call
            // above has already run by then.
            if (c != null) {
                DATABASE_PATH = "/data/data/" + c.getPackageName() + "/databases/";
            }
        }

        /**
         * Runs once when the file has no tables yet, inside the transaction SQLiteOpenHelper opens
         * for it. Each ORM singleton issues its own CREATE statements against the db handle passed
         * in, so they must use that handle rather than opening another connection.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            // A single try wraps every create call, so an exception from one ORM stops the
            // remaining creates in this list; because the exception is caught, onCreate still
            // returns normally and the helper records the new version.
            try {
                ORMAttendeeQuestionsResponses.getInstance(mContext).create(db);
                ORMAttendeeQuestions.getInstance(mContext).create(db);
                ORMAttendeeStarred.getInstance(mContext).create(db);
                ORMAttendeeHightlighted.getInstance(mContext).create(db);
                ORMUser.getInstance(mContext).create(db);
                ORMChat.getInstance(mContext).create(db);
                ORMLeaderBoard.getInstance(mContext).create(db);
                ORMConfig.getInstance(mContext).create(db);
                ORMToken.getInstance(mContext).create(db);
                ORMAttendee.getInstance(mContext).create(db);
                ORMExhibitor.getInstance(mContext).create(db);
                ORMBanner.getInstance(mContext).create(db);
                ORMSpeakers.getInstance(mContext).create(db);
                ORMNotes.getInstance(mContext).create(db);
                ORMStream.getInstance(mContext).create(db);
                ORMSchedule.getInstance(mContext).create(db);
                ORMEvents.getInstance(mContext).create(db);
                ORMSponsors.getInstance(mContext).create(db);
                ORMMaps.getInstance(mContext).create(db);
                ORMFavs.getInstance(mContext).create(db);
                ORMMenu.getInstance(mContext).create(db);
                ORMTabs.getInstance(mContext).create(db);
                ORMCache.getInstance(mContext).create(db);
                ORMLanguages.getInstance(mContext).create(db);
                ORMMedia.getInstance(mContext).create(db);
                ORMChatGrupal.getInstance(mContext).create(db);
                ORMFirebaseSuscription.getInstance(mContext).create(db);
                ORMLeads.getInstance(mContext).create(db);
                ORMShare.getInstance(mContext).create(db);
                ORMTerm.getInstance(mContext).create(db);
                ORMEventRegistrationConfiguration.getInstance(mContext).create(db);
                ORMAppVersion.getInstance(mContext).create(db);

            } catch (Exception e) {
                // Only the message text is printed; the exception type and stack are not kept.
                Utils.printMessage(e.getMessage());

            }

        }


        /**
         * Called when the stored version is lower than DATABASE_VERSION. It asks the Context to
         * delete the lesconf23 database and then reruns onCreate on the handle it was given, so no
         * row-by-row migration from the old schema takes place.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


            mContext.deleteDatabase("lesconf23");
            onCreate(db);
        }


    }

    /**
     * Package-private accessor so other classes in this package can reach the same helper and thus
     * the same database file.
     */
    DatabaseHelper getHelper() {
        return helper;
    }

    /**
     * Removes the row outright, whereas updateAttendeeLike with status 2 keeps it for
     * getMyAttendeesDeleteStringToSincro to pick up later.
     */
    public void deleteAttendeeLike(String id) {
        database = helper.getWritableDatabase();
        // The id is bound as an argument, so it is compared as a value and never spliced into the
        // SQL text; an id with no row deletes nothing.
        database.delete("attendeeLikeTable", "atlk_id = ?", new String[]{id});
        if (database != null) {
            database.close();
        }
    }

    /**
     * Removes the exhibitor like row outright instead of marking it with status 2, so no deletion
     * is left for the exhibitor sync queries to find.
     */
    public void deleteExhibitorsLike(String id) {
        database = helper.getWritableDatabase();
        database.delete("exhibitorLikeTable", "exlk_id = ?", new String[]{id});
        if (database != null) {
            database.close();
        }
    }

    /**
     * Deletes the speaker like row keyed by spklk_id, skipping the status 2 step that
     * getMyPonentsDeleteStringToSincro relies on.
     */
    public void deletePonentsLike(String id) {
        database = helper.getWritableDatabase();
        database.delete("speakerLikeTable", "spklk_id = ?", new String[]{id});
        if (database != null) {
            database.close();
        }
    }

    /**
     * Deletes the session like row keyed by selk_id; nothing is left for
     * getMySessionDeleteStringToSincro to report afterwards.
     */
    public void deleteSessionLike(String id) {
        database = helper.getWritableDatabase();
        database.delete("sessionLikeTable", "selk_id = ?", new String[]{id});
        if (database != null) {
            database.close();
        }
    }

    /**
     * Deletes the sponsor like row keyed by spolk_id; rows removed this way never appear in
     * getMySponsorsDeleteStringToSincro.
     */
    public void deleteSponsorLike(String id) {
        database = helper.getWritableDatabase();
        database.delete("sponsorLikeTable", "spolk_id = ?", new String[]{id});
        if (database != null) {
            database.close();
        }
    }


    /**
     * Ends the session in a fixed order: unregister online presence, sign out of Firebase and sign
     * in anonymously, cancel network requests, delete the stored user, empty the user's tables,
     * then request a new token. With alsoClearEvent set it also forgets the chosen event and its
     * content tables.
     */
    public void dologout(Context context, boolean alsoClearEvent) {
        FirebaseUserOnlineRepository firebaseUserOnlineRepository = new FirebaseUserOnlineRepository(context);
        // The use case is built on a repository created for this call only, so nothing is cached
        // between logouts.
        UnRegisterUserOnlineUseCase unRegisterUserOnlineUseCase = new UnRegisterUserOnlineUseCase(firebaseUserOnlineRepository);

        // Both callbacks are empty, so logout neither waits for nor reacts to the outcome of the
        // unregister request.
        unRegisterUserOnlineUseCase.execute(context, new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int boolCode) {
            }

            @Override
            public void onError(String error) {
            }
        });

        // Sign-out is called before SignAnonymouslyWithOutUser, so the anonymous sign-in is
        // requested only after the user's Firebase session has been ended.
        FirebaseManager.getInstance().signOut();
        FirebaseManager.getInstance().SignAnonymouslyWithOutUser();
        // Cancels whatever VolleyConnector still has queued, before the tables those requests
        // relate to are emptied below.
        VolleyConnector.getInstance(mContext).cancelPendingRequests();
        // Removes the user through ORMUser first; userTable is also emptied directly near the end
        // of this method.
        ORMUser.getInstance(context).deleteUser();

        ORMUser.getInstance(context).getUser();


        // Each DELETE below runs as its own autocommit statement, not in one transaction; an
        // SQLException from any of them leaves dologout with the earlier tables already emptied,
        // the connection not closed and the token request not made.
        database = helper.getWritableDatabase();

        // These user-scoped tables, including the attendeesFTS copy that insertAttendeesList keeps
        // in step with attendeesTable, are cleared whatever alsoClearEvent says.
        database.execSQL("DELETE FROM attendeeLikeTable");
        database.execSQL("DELETE FROM attendeesTable");
        database.execSQL("DELETE FROM attendeesFTS");
        database.execSQL("DELETE FROM chatTable");
        database.execSQL("DELETE FROM chatGrupalTable");
        database.execSQL("DELETE FROM termsTable");
        database.execSQL("DELETE FROM attendeesStarredTable");
        database.execSQL("DELETE FROM attendeesHightlightedTable");
        database.execSQL("DELETE FROM leadsTable");
        // sessionTable, info and eventsTable are emptied here unconditionally, so even a logout
        // that keeps the event loses its sessions and info rows.
        database.execSQL("DELETE FROM sessionTable");
        database.execSQL("DELETE FROM info");
        database.execSQL("DELETE FROM eventsTable");
        // The flag adds a reset of the chosen event, both in ORMInfo and in StaticResources, plus
        // the speaker, map, room, sponsor and stream tables; the repeated info and sessionTable
        // deletes find those tables already empty.
        if (alsoClearEvent) {
            database.execSQL("DELETE FROM info");
            // Runs after the info rows are gone, so whatever insertCurrentEvent stores for the
            // empty event id is not wiped by these deletes.
            ORMInfo.getInstance(context).insertCurrentEvent("");
            // Keeps the in-memory chosen event in line with the stored one, both set to the empty
            // string.
            StaticResources.setEventChoosed("");
            database.execSQL("DELETE FROM ponentsTable");
            database.execSQL("DELETE FROM sessionTable");
            database.execSQL("DELETE FROM mapsTable");
            // ponentsFTS is emptied together with ponentsTable because insertPonentsList writes
            // every speaker to both tables.
            database.execSQL("DELETE FROM ponentsFTS");
            database.execSQL("DELETE FROM roomTable");
            database.execSQL("DELETE FROM sponsorTable");
            database.execSQL("DELETE FROM streamTable");
        }
        // Notes, the like tables, the exhibitor visited and staff tables and userTable are cleared
        // in every logout, with or without the event flag.
        database.execSQL("DELETE FROM notesTable");
        database.execSQL("DELETE FROM sessionLikeTable");
        database.execSQL("DELETE FROM speakerLikeTable");
        database.execSQL("DELETE FROM exhibitorLikeTable");
        database.execSQL("DELETE FROM sponsorLikeTable");
        database.execSQL("DELETE FROM exhibitorsVisitedTable");
        database.execSQL("DELETE FROM exhibitorStaffTable");
        database.execSQL("DELETE FROM userTable");
        // The connection is closed before the token use case runs, so that use case never shares
        // this handle.
        if (database != null)
            database.close();

        // A fresh token is requested only after the user data has been cleared; the listener
        // ignores both success and error, and the first constructor argument is passed as null.
        GetNewTokenUseCase getNewTokenUseCase = new GetNewTokenUseCase(null, mContext, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int boolCode) {
            }

            @Override
            public void onError(String error) {
            }
        });
        getNewTokenUseCase.execute();
    }

    /**
     * Resets the stored login state and the per-user C_ counters for userID, then runs the
     * two-argument dologout, so these preference writes happen before any database wipe or
     * sign-out.
     */
    public void dologout(Context context, boolean alsoClearEvent, String userID) {
        // refresh and token are set to empty strings rather than removed, so later reads find the
        // keys present but empty.
        Preferences.put("refresh", "", mContext);
        Preferences.put("token", "", mContext);
        // Stored as Boolean TRUE and Integer 0, so these two keys keep the boolean and integer
        // value types.
        Preferences.put("onLoginProcessLinkedDone", Boolean.TRUE, mContext);
        Preferences.put("onRegistrationProcess", Integer.valueOf(0), mContext);
        // Every C_ key below is suffixed with userID and gets Long 0; for userID "42" that writes
        // C_SESSIONS_42 = 0L, leaving the keys of other user ids untouched.
        Long zero = 0L;
        Preferences.put("C_LIKES_ATTENDEES_" + userID, zero, mContext);
        Preferences.put("C_LIKES_SESSIONS_" + userID, zero, mContext);
        Preferences.put("C_SESSIONS_" + userID, zero, mContext);
        Preferences.put("C_TABS_" + userID, zero, mContext);
        Preferences.put("C_ROOMS_" + userID, zero, mContext);
        Preferences.put("C_DAYS_" + userID, zero, mContext);
        Preferences.put("C_SURVEYS_" + userID, zero, mContext);
        Preferences.put("C_SPON_" + userID, zero, mContext);
        Preferences.put("C_SPON_CAT_" + userID, zero, mContext);
        Preferences.put("C_GRUPALCHAT_" + userID, zero, mContext);
        Preferences.put("C_MENU_" + userID, zero, mContext);
        Preferences.put("C_TOKEN_" + userID, zero, mContext);
        Preferences.put("C_BANNERS_" + userID, zero, mContext);
        Preferences.put("C_LANGUAGES_" + userID, zero, mContext);
        Preferences.put("C_NOTES_" + userID, zero, mContext);
        Preferences.put("C_LIKES_EXHIBITORS_" + userID, zero, mContext);
        Preferences.put("C_LIKES_SPEAKERS_" + userID, zero, mContext);
        Preferences.put("C_LEADERBOARD_" + userID, zero, mContext);
        Preferences.put("C_ATTENDEES_" + userID, zero, mContext);
        Preferences.put("C_ATTENDEEQUESTION_" + userID, zero, mContext);
        // Delegation comes last, so the preferences are already reset when the sign-out and table
        // clearing start.
        dologout(context, alsoClearEvent);
    }

    /**
     * Reads the user through ORMUser rather than through this handler's helper, so the call does
     * not touch the shared database field.
     */
    public User getUser() {
        return ORMUser.getInstance(mContext).getUser();
    }

    /**
     * Copies the raw lesconf23 file into the app's external files directory and reports the result
     * with a toast.
     */
    public void exportDDBB() {
        try {

            // getExternalFilesDir returns null when shared storage is unavailable; together with
            // the canWrite check this skips the export with no toast at all.
            File sd = mContext.getExternalFilesDir(null);
            File data = Environment.getDataDirectory();
            if (sd != null && sd.canWrite()) {
                FileChannel source = null;
                FileChannel destination = null;
                // java.io.File collapses the doubled slashes. For package a.b, the source becomes
                // /data/data/a.b/databases/lesconf23, and the copy goes to lesconf23 in the app's
                // own external files directory, overwriting any earlier copy.
                String currentDBPath = "//data//" + mContext.getPackageName() + "//databases//lesconf23";
                String backupDBPath = "/lesconf23";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);
                try {
                    // The copy works at the byte level on the file, so it takes whatever state is
                    // on disk at that moment, independent of any open connection.
                    source = new FileInputStream(currentDB).getChannel();
                    destination = new FileOutputStream(backupDB).getChannel();
                    // Transfers from position 0 up to the size read once from the source channel,
                    // into a destination that FileOutputStream has just truncated.
                    destination.transferFrom(source, 0, source.size());
                } finally {
                    if (source != null) {
                        source.close();
                    }
                    if (destination != null) {
                        destination.close();
                    }
                }
                // Shown only after the copy succeeded; the text contains the full path of the
                // copied file.
                Toast.makeText(mContext, "EXPORTADA " + backupDB.toString(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure, including a missing source file, ends here and only shows the exception
            // text in a toast.
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the selk_id of every session like row whose status is not 2. A row whose status is
     * NULL is not returned either, because NULL != 2 is not true in SQL.
     */
    public ArrayList<String> getMySessionsString() {
        ArrayList<String> sesionesId = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT  selk_id FROM sessionLikeTable WHERE selk_status != 2";

            cursor = database.rawQuery(selectSQL, null);
            // moveToFirst is false on an empty result, so the do-while only starts when row 0
            // exists and reads every row exactly once.
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    sesionesId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                // The empty and failure branches all hand back a new empty list, so callers never
                // get null from this method.
                sesionesId = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 17 in database");
            sesionesId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sesionesId = new ArrayList<>();
        } finally {
            // The finally closes the connection and then the cursor on every path, including after
            // an exception thrown by the query.
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sesionesId;
    }


    /**
     * Unlike getMySponsorsString, this keeps only spolk_status = 1, so it omits status 0 and
     * status 2 sponsor rows.
     */
    public ArrayList<String> getMySponsorsStringToSincro() {
        ArrayList<String> sponsorsId = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            // An equality test, so rows with NULL status are left out here too.
            String selectSQL = "SELECT  spolk_id FROM sponsorLikeTable WHERE spolk_status=1";

            cursor = database.rawQuery(selectSQL, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    sponsorsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsorsId = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 16 in database");
            sponsorsId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsorsId = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sponsorsId;
    }

    /**
     * Same filter as the other favourite-id lists: any sponsor like row whose status is not 2
     * counts, so status 0 and status 1 rows are both returned.
     */
    public ArrayList<String> getMySponsorsString() {
        ArrayList<String> sponsorsId = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT  spolk_id FROM sponsorLikeTable WHERE spolk_status != 2";

            cursor = database.rawQuery(selectSQL, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    sponsorsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsorsId = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 18 in database");
            sponsorsId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsorsId = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sponsorsId;
    }

    /**
     * Returns exlk_id for every exhibitor like row with a status other than 2; rows with NULL
     * status are left out by the comparison.
     */
    public ArrayList<String> getMyExhibitorsString() {
        ArrayList<String> exhibitorsId = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            // Only the id column is selected, so the result is a plain list of strings in the
            // cursor's row order.
            String selectSQL = "SELECT  exlk_id FROM exhibitorLikeTable WHERE exlk_status != 2";

            cursor = database.rawQuery(selectSQL, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    exhibitorsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorsId = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 3 in database");
            exhibitorsId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            exhibitorsId = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorsId;
    }

    /**
     * Returns spklk_id for speaker like rows with status other than 2. isPonentFavourite, by
     * contrast, also accepts NULL status, so the two can disagree on a NULL row.
     */
    public ArrayList<String> getMyPonentsString() {
        ArrayList<String> ponentsId = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT  spklk_id FROM speakerLikeTable WHERE spklk_status != 2";

            cursor = database.rawQuery(selectSQL, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    ponentsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                ponentsId = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 2 in database");
            ponentsId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            ponentsId = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return ponentsId;
    }

    /**
     * The status = 1 counterpart of getMySessionsString; status 0 and status 2 sessions are not
     * included.
     */
    public ArrayList<String> getMySessionsStringToSincro() {
        ArrayList<String> sessionsId = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT  selk_id FROM sessionLikeTable WHERE selk_status=1";
            cursor = database.rawQuery(selectSQL, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    sessionsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sessionsId = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 14 in database");
            sessionsId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sessionsId = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sessionsId;
    }

    /**
     * Returns atlk_id of attendee like rows whose status is not 2, in cursor order, as plain
     * strings.
     */
    public ArrayList<String> getMyAttendeeString() {
        ArrayList<String> attendeesId = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT  atlk_id FROM attendeeLikeTable WHERE atlk_status != 2";

            cursor = database.rawQuery(selectSQL, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    attendeesId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                attendeesId = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 13 in database");
            attendeesId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            attendeesId = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return attendeesId;
    }

    /**
     * Keeps only attendee like rows with atlk_status = 1, matching what
     * getMyAttendeesPostStringToSincro wraps into objects.
     */
    public ArrayList<String> getMyAttendeeStringToSincro() {
        ArrayList<String> attendeesId = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT  atlk_id FROM attendeeLikeTable WHERE atlk_status=1";

            cursor = database.rawQuery(selectSQL, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    attendeesId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                attendeesId = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 15 in database");
            attendeesId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            attendeesId = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return attendeesId;
    }

    // -- Exhibitors
    public ArrayList<Exhibitor> getMyFavsExhibitorList(String eventID) {
        // Returns the exhibitors of eventID that have an exhibitor like row with status other than
        // 2, or an empty list when none match or SQLite fails.
        ArrayList<Exhibitor> exhibitors = new ArrayList<>();

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();

            // The event and status conditions sit in the ON clause of an inner join, which filters
            // exactly as a WHERE clause would; eventID is bound as the single argument.
            String selectString = "SELECT * FROM exhibitorTable JOIN exhibitorLikeTable ON exhibitorTable.ex_id = exhibitorLikeTable.exlk_id AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = ? AND exlk_status != 2";

            cursor = database.rawQuery(selectString, new String[]{eventID});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Maps columns 0 to 21 by position; with SELECT * over a join the
                    // exhibitorTable columns come first, so this relies on that table's column
                    // order matching the Exhibitor constructor.
                    Exhibitor exhibitor = new Exhibitor(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17), cursor.getString(18), cursor.getString(19), cursor.getString(20), cursor.getString(21));
                    exhibitors.add(exhibitor);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitors = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 44 in database");
            exhibitors = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            exhibitors = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return exhibitors;

    }

    // ---- Speakers
    public ArrayList<Speaker> getMyFavsPonentsList(String eventID) {
        // Returns the speakers of eventID that are liked with a status other than 2, each built
        // from named columns.
        ArrayList<Speaker> speakers = new ArrayList<>();

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();

            // The join matches ponentsTable.sp_id to spklk_id, and eventID is bound to the event
            // column named by B_SPEAKERS_EVENT_ID.
            String selectString = "SELECT * FROM ponentsTable JOIN speakerLikeTable ON ponentsTable.sp_id = speakerLikeTable.spklk_id AND ponentsTable." + StaticResources.B_SPEAKERS_EVENT_ID + " = ? AND spklk_status != 2";

            cursor = database.rawQuery(selectString, new String[]{eventID});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Columns are looked up by name, so this mapping does not depend on column
                    // order, unlike the positional mapping in getMyFavsPonentsListBySearchWord.
                    Speaker speaker = new Speaker(cursor.getString(cursor.getColumnIndex("sp_first_name")), cursor.getString(cursor.getColumnIndex("sp_last_name")), cursor.getString(cursor.getColumnIndex("sp_role")), cursor.getString(cursor.getColumnIndex("sp_company")), cursor.getString(cursor.getColumnIndex("sp_photo_url")), cursor.getString(cursor.getColumnIndex("sp_email")), cursor.getString(cursor.getColumnIndex("sp_id")), cursor.getString(cursor.getColumnIndex("sp_language")), cursor.getString(cursor.getColumnIndex("sp_translation_of")), cursor.getString(cursor.getColumnIndex("sp_porder")), cursor.getString(cursor.getColumnIndex("sp_numsession")), cursor.getString(cursor.getColumnIndex("sp_description")), cursor.getString(cursor.getColumnIndex("sp_rate")), cursor.getString(cursor.getColumnIndex("sp_link")), cursor.getString(cursor.getColumnIndex("sp_fullname")), cursor.getString(cursor.getColumnIndex("sp_facebook_url")), cursor.getString(cursor.getColumnIndex("sp_youtube_url")), cursor.getString(cursor.getColumnIndex("sp_instagram_url")), cursor.getString(cursor.getColumnIndex("sp_twitter_url")), cursor.getString(cursor.getColumnIndex("sp_linkedin_url")));
                    speakers.add(speaker);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                speakers = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 43 in database");
            speakers = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            speakers = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return speakers;

    }

    // -- Sponsors
    public ArrayList<Sponsor> getMyFavsSponsorsList(String eventID) {
        // Returns the liked sponsors of eventID, excluding like rows with status 2.
        ArrayList<Sponsor> sponsors = new ArrayList<>();

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();

            // DISTINCT applies to the whole joined row, both tables' columns, so it only removes
            // rows that are identical in every column.
            String selectString = "SELECT DISTINCT * FROM sponsorTable JOIN sponsorLikeTable ON sponsorTable.spo_if = sponsorLikeTable.spolk_id AND sponsorTable." + StaticResources.B_SPONSOR_EVENTID + " = ? AND spolk_status != 2";

            cursor = database.rawQuery(selectString, new String[]{eventID});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Reads the first 14 columns by position, which are sponsorTable's because it
                    // is the left table of the join.
                    Sponsor sponsor = new Sponsor(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13));
                    sponsors.add(sponsor);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsors = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 40 in database");
            sponsors = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsors = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return sponsors;

    }

    // -- Sponsors by category
    public ArrayList<Sponsor> getMyFavsSponsorsListByCat(String categoryId, String eventID) {

        // An empty category means "no category filter" and hands off to getMyFavsSponsorsList;
        // categoryId must not be null, because null passes this test and then fails on the equals
        // call below.
        if ("".equals(categoryId)) {
            return getMyFavsSponsorsList(eventID);
        }


        ArrayList<Sponsor> sponsors = new ArrayList<>();

        String where = "";
        String[] whereArgs;
        if (!categoryId.equals("")) {
            where = " WHERE (spo_categoryId=? AND " + StaticResources.B_SPONSOR_EVENTID + "=? AND spolk_status != 2)";
            // Arguments are bound in the order the placeholders appear: categoryId "5" and eventID
            // "e1" give {"5", "e1"}.
            whereArgs = new String[]{categoryId, eventID};
        } else {

            where = " WHERE " + StaticResources.B_SPONSOR_EVENTID + "=?";
            whereArgs = new String[]{eventID};

        }

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            // The category and event filters come from the WHERE text appended here, and the
            // status filter is part of it, so status 2 likes are left out.
            String selectSQL = "SELECT DISTINCT * FROM sponsorTable JOIN sponsorLikeTable ON sponsorTable.spo_if = sponsorLikeTable.spolk_id" + where;

            cursor = database.rawQuery(selectSQL, whereArgs);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Positional mapping of the first 14 columns, the sponsorTable ones, as in
                    // getMyFavsSponsorsList.
                    Sponsor sponsor = new Sponsor(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13));
                    sponsors.add(sponsor);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsors = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 42 in database");
            sponsors = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsors = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sponsors;
    }

    // Get the categories of sponsors ordered by sc_order
    public LinkedList<SponsorCategory> getCategoriesOfSponsorsByEventId(String eventId) {
        // Returns the sponsor categories of eventId in ascending sc_order; the LinkedList keeps
        // that order for callers.
        SponsorCategory sFilter = null;
        LinkedList<SponsorCategory> categoriesRows = new LinkedList<>();

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectSQL = "SELECT  *  FROM sponsorCatTable WHERE " + StaticResources.B_SPONSOR_CATEGORY__EVENTID + " = ?" +
                    " ORDER BY sc_order ASC ";

            // eventId is bound to the column named by B_SPONSOR_CATEGORY__EVENTID.
            cursor = database.rawQuery(selectSQL, new String[]{eventId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Columns 0 to 3 are read as text and column 4 as an int, so the category's
                    // fifth column has to hold a number.
                    sFilter = new SponsorCategory(cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getInt(4));


                    categoriesRows.add(sFilter);
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                categoriesRows = new LinkedList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 39 in database");
            categoriesRows = new LinkedList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            categoriesRows = new LinkedList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return categoriesRows;
    }

    /**
     * Builds the list of speaker likes with status 1, each paired with the current user's id;
     * without a stored user it returns an empty list and never queries.
     */
    public ArrayList<LikePonents> getMyPonentsPostStringToSincro() {

        ArrayList<LikePonents> likePoment = new ArrayList<>();

        // The user is read through ORMUser before the shared connection is opened here.
        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM speakerLikeTable WHERE spklk_status=1";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        // Takes column 0 of each row as the speaker id, which depends on
                        // speakerLikeTable declaring its id column first.
                        LikePonents row = new LikePonents(cursor.getString(0), user.getId());
                        likePoment.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likePoment = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 6 in database");
                likePoment = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likePoment = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return likePoment;
    }

    /**
     * Same as getMyPonentsPostStringToSincro but for speaker like rows with status 2, again only
     * when a user is stored.
     */
    public ArrayList<LikePonents> getMyPonentsDeleteStringToSincro() {

        ArrayList<LikePonents> likePoment = new ArrayList<>();

        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM speakerLikeTable WHERE spklk_status=2";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        // Each status 2 row becomes a LikePonents with the same user id, in cursor
                        // order.
                        LikePonents row = new LikePonents(cursor.getString(0), user.getId());
                        likePoment.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likePoment = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 9 in database");
                likePoment = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likePoment = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return likePoment;
    }

    /**
     * Wraps attendee like rows with atlk_status = 1 into LikeAttendees with the current user id;
     * no user means an empty list.
     */
    public ArrayList<LikeAttendees> getMyAttendeesPostStringToSincro() {

        ArrayList<LikeAttendees> likeAttendees = new ArrayList<>();

        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM attendeeLikeTable WHERE atlk_status=1";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        LikeAttendees row = new LikeAttendees(cursor.getString(0), user.getId());
                        likeAttendees.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likeAttendees = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 4 in database");
                likeAttendees = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likeAttendees = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return likeAttendees;
    }

    /**
     * Collects attendee like rows with status 2 for the deletion sync, paired with the current
     * user's id.
     */
    public ArrayList<LikeAttendees> getMyAttendeesDeleteStringToSincro() {

        ArrayList<LikeAttendees> likeAttendees = new ArrayList<>();

        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM attendeeLikeTable WHERE atlk_status=2";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        LikeAttendees row = new LikeAttendees(cursor.getString(0), user.getId());
                        likeAttendees.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likeAttendees = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 12 in database");
                likeAttendees = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likeAttendees = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return likeAttendees;
    }

    /**
     * Exhibitor like rows with status 1 are returned as LikePonents objects carrying the exhibitor
     * id from column 0 and the user id.
     */
    public ArrayList<LikePonents> getMyExhibitorsPostStringToSincro() {

        ArrayList<LikePonents> likeExhibitors = new ArrayList<>();

        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM exhibitorLikeTable WHERE exlk_status=1";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        LikePonents row = new LikePonents(cursor.getString(0), user.getId());
                        likeExhibitors.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likeExhibitors = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 5 in database");
                likeExhibitors = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likeExhibitors = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return likeExhibitors;
    }

    /**
     * Session likes with status 1 become LikePostSession objects holding only the id; the user
     * check only decides whether the query runs at all.
     */
    public ArrayList<LikePostSession> getMySessionsPostStringToSincro() {

        ArrayList<LikePostSession> likeSession = new ArrayList<>();


        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM sessionLikeTable WHERE selk_status=1";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        LikePostSession row = new LikePostSession(cursor.getString(0));
                        likeSession.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likeSession = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 8 in database");
                likeSession = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likeSession = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return likeSession;
    }

    /**
     * Status 2 session likes, wrapped the same way; an absent user still yields an empty list.
     */
    public ArrayList<LikePostSession> getMySessionDeleteStringToSincro() {

        ArrayList<LikePostSession> likeSession = new ArrayList<>();


        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM sessionLikeTable WHERE selk_status=2";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        LikePostSession row = new LikePostSession(cursor.getString(0));
                        likeSession.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likeSession = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 11 in database");
                likeSession = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likeSession = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return likeSession;
    }

    /**
     * Sponsor likes with status 1 paired with the current user id; the id comes from column 0 of
     * sponsorLikeTable.
     */
    public ArrayList<LikeSponsor> getMySponsorsPostStringToSincro() {

        ArrayList<LikeSponsor> likeSponsor = new ArrayList<>();


        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM sponsorLikeTable WHERE spolk_status=1";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        LikeSponsor row = new LikeSponsor(cursor.getString(0), user.getId());
                        likeSponsor.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likeSponsor = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 7 in database");
                likeSponsor = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likeSponsor = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return likeSponsor;
    }

    /**
     * Sponsor likes with status 2, for the deletion sync, built the same way.
     */
    public ArrayList<LikeSponsor> getMySponsorsDeleteStringToSincro() {

        ArrayList<LikeSponsor> likeSponsor = new ArrayList<>();


        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = helper.getReadableDatabase();

                String selectSQL = "SELECT  * FROM sponsorLikeTable WHERE spolk_status=2";

                cursor = database.rawQuery(selectSQL, null);
                if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        LikeSponsor row = new LikeSponsor(cursor.getString(0), user.getId());
                        likeSponsor.add(row);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    likeSponsor = new ArrayList<>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 10 in database");
                likeSponsor = new ArrayList<>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                likeSponsor = new ArrayList<>();
            } finally {
                if (database != null) {
                    database.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return likeSponsor;
    }

    /**
     * Walks every row and keeps overwriting token, so the last row in cursor order wins: rows "a"
     * then "b" return "b". No row or an SQLite error returns null.
     */
    public String getToken() {
        String token = null;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  access_token  FROM tokenTable";

            cursor = database.rawQuery(selectString, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    token = cursor.getString(0);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return token;
    }

    /**
     * True as soon as tokenTable has any row, even if that row's access_token is NULL or empty;
     * false on an empty table or an SQLite error.
     */
    public boolean isToken() {

        boolean hasToken = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  access_token  FROM tokenTable";

            cursor = database.rawQuery(selectString, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    hasToken = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open istoken in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return hasToken;
    }


    /**
     * Maps column 4 of each dayTable row of the event to its column 0. Two rows with the same
     * column 4 value keep only the later one, and the HashMap does not keep the ORDER BY da_day
     * order.
     */
    public HashMap<String, String> getHashDaysbyEventId(String value) {
        HashMap<String, String> map = new HashMap<>();      // <Day,id>

        Cursor cursor = null;
        Days day = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT   * FROM dayTable WHERE " + StaticResources.B_DAY_EVENT_ID + " = ?" +
                    " ORDER BY da_day ASC ";

            // The event id is bound to the column named by B_DAY_EVENT_ID.
            cursor = database.rawQuery(selectSQL, new String[]{value});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    day = new Days(cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4));
                    map.put(cursor.getString(4), cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty on hash days");
                map = new HashMap<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 27 in database");
            map = new HashMap<>();

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            map = new HashMap<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }




    /* * RELATIVO A LAS SESIONES  * */

    public Session getSessionsbyId(String value) {

        // Starts from an empty Session so the method never returns null: an unknown id or an
        // SQLite error both yield a blank Session.
        Session sesion = new Session();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT   * FROM sessionTable WHERE se_id = ?";

            cursor = database.rawQuery(selectSQL, new String[]{value});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // ORMSchedule turns the current cursor row into a Session; if several rows
                    // share se_id, the last one is kept.
                    sesion = (Session) ORMSchedule.getInstance(mContext).getEntity(cursor);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sesion = new Session();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 33 in database");
            sesion = new Session();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sesion = new Session();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sesion;
    }

    /**
     * True when a like row for sessionId exists with a status other than 2; a NULL status does not
     * count.
     */
    public boolean isSessionFavourite(String sessionId) {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            // The parentheses group both conditions, and sessionId is bound, so any text is
            // matched literally as an id.
            String selectString = "SELECT  selk_id  FROM sessionLikeTable WHERE (selk_id=? AND selk_status != 2)";

            cursor = database.rawQuery(selectString, new String[]{sessionId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                Utils.printMessage(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * Unlike the session check, a NULL exlk_status also counts as favourite, because of the
     * explicit IS NULL branch.
     */
    public boolean isExhibitorFavourite(String ExhibitorId) {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  exlk_id  FROM exhibitorLikeTable WHERE exlk_id=? AND (exlk_status != 2 OR exlk_status IS NULL )";

            cursor = database.rawQuery(selectString, new String[]{ExhibitorId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * Also accepts a NULL spklk_status, so a row inserted without status is treated as a
     * favourite.
     */
    public boolean isPonentFavourite(String speakerId) {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  spklk_id  FROM speakerLikeTable WHERE spklk_id=? AND (spklk_status != 2 OR spklk_status IS NULL )";

            cursor = database.rawQuery(selectString, new String[]{speakerId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * Requires spolk_status to be present and different from 2; a NULL status gives false.
     */
    public boolean isSponsorFavourite(String sponsorId) {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  spolk_id  FROM sponsorLikeTable WHERE (spolk_id=? AND spolk_status != 2)";

            cursor = database.rawQuery(selectString, new String[]{sponsorId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * Same rule for attendees: the atlk_id row must exist and its status must be non-NULL and not
     * 2.
     */
    public boolean isAttendeeFavourite(String attendeeId) {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  atlk_id  FROM attendeeLikeTable WHERE (atlk_id=? AND atlk_status != 2)";

            cursor = database.rawQuery(selectString, new String[]{attendeeId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    public ArrayList<Session> getSessionsbyEventDayBySearchWord(String searchWord, String eventDay) {

        // Prefix search over session titles of one event day, skipping session ids that start with
        // MT, sorted by se_time.
        ArrayList<Session> eventosByCategory = new ArrayList<>();

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();

            // the search word is bound as a parameter
            String selectSQL = "  SELECT   DISTINCT * FROM sessionTable LEFT JOIN streamTable ON sessionTable.se_stream = streamTable.st_id WHERE (se_eventday = ?"
                    +
                    " AND se_title LIKE ?  AND sessionTable.se_id  NOT LIKE  'MT%' ) ORDER BY sessionTable.se_time";

            // searchWord "Key" binds as "Key%", matching titles that begin with Key,
            // case-insensitively for ASCII in SQLite's LIKE; an empty word becomes "%" and matches
            // every non-NULL title, and % or _ inside the word act as wildcards.
            cursor = database.rawQuery(selectSQL, new String[]{eventDay, searchWord + "%"});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Both the session and its stream are read from the same row; with the LEFT
                    // JOIN a session without a stream still appears, with NULL stream columns.
                    Session eventItem = (Session) ORMSchedule.getInstance(mContext).getEntity(cursor);
                    eventItem.setStream((Stream) ORMStream.getInstance(mContext).getEntity(cursor));
                    eventosByCategory.add(eventItem);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                eventosByCategory = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 31 in database");
            eventosByCategory = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            eventosByCategory = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventosByCategory;
    }

    public ArrayList<Session> getFavsSessionsbyEventDayBySearchWord(String searchWord, String eventDay) {

        // Like the general search, but the inner join with sessionLikeTable keeps only sessions
        // liked with a status other than 2; ids starting with MT are not excluded here.
        ArrayList<Session> eventosByCategory = new ArrayList<>();

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();

            // the search word is bound as a parameter
            String selectSQL = "  SELECT   DISTINCT * FROM sessionTable LEFT JOIN streamTable ON sessionTable.se_stream = streamTable.st_id JOIN sessionLikeTable ON sessionLikeTable.selk_id = sessionTable.se_id   WHERE (se_eventday = ?"
                    +
                    "   AND se_title LIKE ? AND sessionLikeTable.selk_status !=2 ) ORDER BY sessionTable.se_time";

            // Bound in placeholder order: eventDay first, then the title prefix pattern.
            cursor = database.rawQuery(selectSQL, new String[]{eventDay, searchWord + "%"});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Session eventItem = (Session) ORMSchedule.getInstance(mContext).getEntity(cursor);
                    eventItem.setStream((Stream) ORMStream.getInstance(mContext).getEntity(cursor));
                    eventosByCategory.add(eventItem);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                eventosByCategory = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("getFavsSessionsbyEventDayBySearchWord");
            eventosByCategory = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            eventosByCategory = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventosByCategory;
    }

    /**
     * Lists the sessions stored for one speaker in sessionponentTable, joined with sessionTable
     * for the registration fields; only idSpeaker is bound in the query.
     */
    public ArrayList<SessionPonent> getSessionBySpeaker(String eventIdToSync, String idSpeaker) {
        ArrayList<SessionPonent> sessionSpeakers = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();
            // The inner join drops sessionponentTable rows whose ss_id has no matching se_id in
            // sessionTable.
            String selectSQL = "SELECT  *  FROM sessionponentTable JOIN sessionTable ON ( sessionTable.se_id = sessionponentTable.ss_id )  WHERE ss_speaker_id = ?";

            cursor = database.rawQuery(selectSQL, new String[]{idSpeaker});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Every field is read by column name; the three se_ columns come from
                    // sessionTable, and only the exact text "1" maps to true for the two flags.
                    SessionPonent session = new SessionPonent(cursor.getString(cursor.getColumnIndex("ss_id")),
                            cursor.getString(cursor.getColumnIndex("ss_eventday")),
                            cursor.getString(cursor.getColumnIndex("ss_time")),
                            cursor.getString(cursor.getColumnIndex("ss_description")),
                            cursor.getString(cursor.getColumnIndex("ss_color")),
                            cursor.getString(cursor.getColumnIndex("ss_image")),
                            cursor.getString(cursor.getColumnIndex("ss_short_description")),
                            cursor.getString(cursor.getColumnIndex("ss_room")),
                            cursor.getString(cursor.getColumnIndex("ss_title")),
                            cursor.getString(cursor.getColumnIndex("ss_opening")),
                            cursor.getString(cursor.getColumnIndex("ss_closing")),
                            cursor.getString(cursor.getColumnIndex("ss_type")),
                            cursor.getString(cursor.getColumnIndex("ss_max_attendee")),
                            cursor.getString(cursor.getColumnIndex("ss_language")),
                            cursor.getString(cursor.getColumnIndex("ss_translation")),
                            cursor.getString(cursor.getColumnIndex("ss_streamId")),
                            cursor.getString(cursor.getColumnIndex("ss_register_session")),
                            cursor.getString(cursor.getColumnIndex("ss_speaker_alias")),
                            cursor.getString(cursor.getColumnIndex("ss_session_private")),
                            cursor.getString(cursor.getColumnIndex("ss_speaker_id")),
                            cursor.getString(cursor.getColumnIndex(StaticResources.B_SESSIONSPEAKER_SESSION_EVENTID)),
                            cursor.getString(cursor.getColumnIndex("ss_isOnline")),
                            cursor.getString(cursor.getColumnIndex("ss_urlVideo")),
                            cursor.getString(cursor.getColumnIndex("se_isRegistrable")).equals("1") ? true : false,
                            cursor.getInt(cursor.getColumnIndex("se_registerCapacity")),
                            cursor.getString(cursor.getColumnIndex("se_userRegister")).equals("1") ? true : false);


                    sessionSpeakers.add(session);
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                sessionSpeakers = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 22 in database");
            sessionSpeakers = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sessionSpeakers = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sessionSpeakers;

    }

    public ArrayList<Speaker> getSpeakerSessionList(String session_id) {
        // Callers receive null, not an empty list, when no speaker row matches the session or when
        // SQLite fails.
        ArrayList<Speaker> speakerList = new ArrayList<>();
        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectSQL = "SELECT  *  FROM speakersessionTable WHERE sps_sessionId = ?";

            cursor = database.rawQuery(selectSQL, new String[]{session_id});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {

                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                speakerList = null;
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 45 in database");
            speakerList = null;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            speakerList = null;
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return speakerList;
    }


	
	/* * RELATIVO A LOS SPEAKERS  **/

    public ArrayList<Speaker> getPonentsList(String eventId) {
        // Scoped to one event through the column named by B_SPEAKERS_EVENT_ID; no rows or an
        // SQLite error give an empty list.
        ArrayList<Speaker> speakers = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT  *  FROM ponentsTable WHERE " + StaticResources.B_SPEAKERS_EVENT_ID + " = ?";

            cursor = database.rawQuery(selectSQL, new String[]{eventId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {


                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                speakers = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 46 in database");
            speakers = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            speakers = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return speakers;
    }

    public Days getDaybyEventDay(String eventDayId) {

        // Returns null when no day has this da_id or the query fails, so callers have to check for
        // null.
        Days day = null;

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT   * FROM dayTable WHERE da_id = ?" +
                    " ORDER BY da_day ASC ";

            cursor = database.rawQuery(selectSQL, new String[]{eventDayId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // If several rows share the id, each iteration replaces day and the last one
                    // in da_day order is returned.
                    day = new Days(cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty on event day");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 28 in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return day;
    }

    public ArrayList<Speaker> getMyFavsPonentsListBySearchWord(String id, String searchWord, int index) {
        // Searches the liked speakers of event id whose company, role, first name or last name
        // begins with searchWord.
        ArrayList<Speaker> speakers = new ArrayList<>();
        String where = "";

        // the search word is bound as a parameter for each of the four conditions
        String companySearch = "sp_company LIKE ?";
        String roleSearch = "sp_role LIKE ?";
        String firsNameSearch = "sp_first_name LIKE ?";
        String lastNameSearch = "sp_last_name LIKE ?";

        // The four alternatives are joined with OR and wrapped in parentheses in the WHERE text
        // below, so all of them are tested as one condition.
        String orSearch = companySearch + " OR " + roleSearch + " OR " + firsNameSearch + " OR " + lastNameSearch;


        where = " WHERE ( " + orSearch + ")";

        // searchWord "Ana" becomes "Ana%", matching "Ana Ruiz" or a company "Analytics"; the same
        // value fills all four placeholders.
        String likeValue = searchWord + "%";

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT DISTINCT * FROM ponentsTable JOIN speakerLikeTable ON ponentsTable.sp_id = speakerLikeTable.spklk_id AND ponentsTable." + StaticResources.B_SPEAKERS_EVENT_ID + " = ? AND speakerLikeTable.spklk_status != 2" + where + " ";

            // The event id comes first because its placeholder sits in the ON clause, ahead of the
            // four LIKE placeholders in the WHERE clause.
            cursor = database.rawQuery(selectSQL, new String[]{id, likeValue, likeValue, likeValue, likeValue});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {

                    // Reads columns 0 to 19 by position, so ponentsTable's column order must match
                    // the Speaker constructor, unlike the named lookup in getMyFavsPonentsList.
                    Speaker speaker = new Speaker(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17), cursor.getString(18), cursor.getString(19));
                    speakers.add(speaker);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                speakers = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 37 in database");
            speakers = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            speakers = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return speakers;
    }

    /**
     * True whenever a like row exists for speakerId, whatever its status, including 2; that tells
     * insertPonentLike, which adds a row, apart from updatePonentLike, which changes an existing
     * one.
     */
    public boolean isPonentFavouriteForAddOfflineAndOnline(String speakerId) {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  spklk_id  FROM speakerLikeTable WHERE spklk_id=?";

            cursor = database.rawQuery(selectString, new String[]{speakerId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * Existence check on exhibitorLikeTable with no status filter, so a row marked 2 still returns
     * true.
     */
    public boolean isExhibitortFavouriteForAddOfflineAndOnline(String ExhibitorId) {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  exlk_id  FROM exhibitorLikeTable WHERE exlk_id=?";

            cursor = database.rawQuery(selectString, new String[]{ExhibitorId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * True if any speaker like row has a status other than 0; rows with NULL status are not
     * counted.
     */
    public boolean isAnyFavoritePonentPending() {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  *  FROM speakerLikeTable WHERE spklk_status != 0";

            cursor = database.rawQuery(selectString, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * Any session like row with a status other than 0 makes this true, so both status 1 and status
     * 2 rows count.
     */
    public boolean isAnyFavoriteSessionPending() {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  *  FROM sessionLikeTable WHERE selk_status!=0";


            cursor = database.rawQuery(selectString, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * True if sponsorLikeTable holds any row with a status other than 0.
     */
    public boolean isAnyFavoriteSponsorPending() {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  *  FROM sponsorLikeTable WHERE spolk_status!=0";


            cursor = database.rawQuery(selectString, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * Unlike the other pending checks, only status 1 counts here; attendee rows with status 2 do
     * not make this true.
     */
    public boolean isAnyFavoriteAttendeePending() {

        boolean Favourite = false;

        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();
            String selectString = "SELECT  atlk_id  FROM attendeeLikeTable WHERE atlk_status=1";

            cursor = database.rawQuery(selectString, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Favourite = true;
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return Favourite;
    }

    /**
     * Returns all sponsors of eventId sorted by spo_if, the column insertSponsorList fills from
     * the sponsor id.
     */
    public ArrayList<Sponsor> getSponsorOrderByCategory(String eventId) {

        ArrayList<Sponsor> sponsors = new ArrayList<>();

        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();

            String selectSQL = "SELECT  *  FROM sponsorTable WHERE " + StaticResources.B_SPONSOR_EVENTID + "= ?" +
                    " ORDER BY spo_if";

            // eventId is bound to the column named by B_SPONSOR_EVENTID; the 14 columns are then
            // read by position.
            cursor = database.rawQuery(selectSQL, new String[]{eventId});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Sponsor sponsor = new Sponsor(cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getString(13));
                    sponsors.add(sponsor);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsors = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 20 in database");
            sponsors = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsors = new ArrayList<>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sponsors;
    }

    /**
     * Replaces the stored sessions of one speaker: a null list counts as empty, so the speaker's
     * old rows are deleted and nothing is inserted.
     */
    public void insertPonentsSessionList(ArrayList<SessionPonent> sessionPonents, String eventId, String ponentId) {
        database = helper.getWritableDatabase();

        if (sessionPonents == null) {
            sessionPonents = new ArrayList<>();
        }
        // The delete runs before beginTransaction, so it is committed on its own even if the
        // inserts later fail.
        database.delete("sessionponentTable", "ss_speaker_id = ?", new String[]{ponentId});

        try {
            database.beginTransaction();
            for (SessionPonent sessionPonent : sessionPonents) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("ss_id", sessionPonent.getId());
                contentValues.put("ss_eventday", sessionPonent.getEvent_day_id());
                contentValues.put("ss_time", sessionPonent.getTime());
                contentValues.put("ss_description", sessionPonent.getDescription());
                contentValues.put("ss_color", sessionPonent.getSession_color());
                contentValues.put("ss_image", sessionPonent.getSessionImage());
                contentValues.put("ss_room", sessionPonent.getRoom());
                contentValues.put("ss_title", sessionPonent.getTitle());
                contentValues.put("ss_opening", sessionPonent.getOpening());
                contentValues.put("ss_closing", sessionPonent.getClosing());
                contentValues.put("ss_type", sessionPonent.getType());
                contentValues.put("ss_max_attendee", sessionPonent.getMax_attendees());
                contentValues.put("ss_language", sessionPonent.getLanguaje());
                contentValues.put("ss_translation", sessionPonent.getTranslation_complete());
                contentValues.put("ss_streamId", sessionPonent.getEvent_stream_id());
                contentValues.put("ss_register_session", sessionPonent.getRegister_per_session());
                contentValues.put("ss_speaker_alias", sessionPonent.getSpeakers_alias());
                contentValues.put("ss_session_private", sessionPonent.getPrivates());
                // ss_speaker_id and the event column come from the parameters, so every row is
                // tied to ponentId and eventId regardless of what the SessionPonent objects hold.
                contentValues.put("ss_speaker_id", ponentId);
                contentValues.put(StaticResources.B_SESSIONSPEAKER_SESSION_EVENTID, eventId);
                contentValues.put("ss_urlVideo", sessionPonent.getVideoUrl());
                contentValues.put("ss_isOnline", sessionPonent.isOnlineSession());
                // insertOrThrow throws on a constraint failure, which ends the loop; the rows
                // inserted before it stay in the transaction.
                database.insertOrThrow("sessionponentTable", null, contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            // Marking the transaction successful in the finally commits whatever was inserted
            // before an exception, so a failure in the middle keeps a partial list.
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Replaces the speaker rows of one session in speakersessionTable; only a non-empty list
     * triggers the delete, so an empty list keeps the old rows.
     */
    public void insertPonentsSessionsList(List<Speaker> listPonents, String ponentId, String sessionID) {

        database = helper.getWritableDatabase();
        if (listPonents != null && listPonents.size() > 0) {
            database.delete("speakersessionTable", "sps_sessionId = ?", new String[]{sessionID});
        }

        try {
            database.beginTransaction();
            // A null list skips the delete, and the NullPointerException from this loop is caught
            // and logged, so nothing changes.
            for (Speaker sp : listPonents) {
                ContentValues contentValues = new ContentValues();
                ContentValues attendeeFTSvalues = new ContentValues();
                contentValues.put("sp_company", sp.getCompany());
                contentValues.put("sp_email", sp.getEmail());
                contentValues.put("sp_first_name", sp.getFirst_name());
                contentValues.put("sp_id", sp.getId());
                contentValues.put("sp_language", sp.getLanguaje());
                contentValues.put("sp_last_name", sp.getLast_name());
                contentValues.put("sp_porder", sp.getOrder());
                contentValues.put("sp_photo_url", sp.getPhoto_url());
                contentValues.put("sp_role", sp.getRole());
                contentValues.put("sp_description", sp.getDescription());
                // Every inserted row gets sessionID, which is how getSpeakerSessionList finds them
                // again.
                contentValues.put("sps_sessionId", sessionID);
                database.insertOrThrow("speakersessionTable", null, contentValues);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Writes speakers for one event into both ponentsTable and ponentsFTS; with deleteAll and a
     * non-empty list the event's existing rows in both tables are removed first.
     */
    public void insertPonentsList(List<Speaker> listPonents, boolean deleteAll, String eventIdToSync) {

        database = helper.getWritableDatabase();

        // An empty list or deleteAll false keeps the existing rows, so new speakers are added
        // beside them.
        if (listPonents != null && listPonents.size() > 0 && deleteAll) {
            database.delete("ponentsTable", StaticResources.B_SPEAKERS_EVENT_ID + " = ?", new String[]{eventIdToSync});
            database.delete("ponentsFTS", StaticResources.B_SPEAKERS_EVENT_ID + " = ?", new String[]{eventIdToSync});
        }

        try {


            database.beginTransaction();
            for (Speaker sp : listPonents) {
                ContentValues contentValues = new ContentValues();
                ContentValues attendeeFTSvalues = new ContentValues();
                contentValues.put("sp_company", sp.getCompany());
                contentValues.put("sp_email", sp.getEmail());
                contentValues.put("sp_first_name", sp.getFirst_name());
                contentValues.put("sp_id", sp.getId());
                contentValues.put("sp_language", sp.getLanguaje());
                contentValues.put("sp_last_name", sp.getLast_name());
                contentValues.put("sp_porder", sp.getOrder());
                contentValues.put("sp_photo_url", sp.getPhoto_url());
                contentValues.put("sp_role", sp.getRole());
                contentValues.put("sp_description", sp.getDescription());
                contentValues.put("sp_rate", sp.getRate());
                contentValues.put("sp_translation_of", sp.getTranslation_of());
                // Built from the two names with a space: "Ana" and "Ruiz" give "Ana Ruiz"; a null
                // first name gives "null Ruiz" through string concatenation.
                contentValues.put("sp_fullname", sp.getFirst_name() + " " + sp.getLast_name());
                contentValues.put(StaticResources.B_SPEAKERS_EVENT_ID, eventIdToSync);

                // The same values go into ponentsFTS, so both tables must accept the same column
                // set or the insert throws and ends the loop.
                long id = database.insertOrThrow("ponentsTable", null, contentValues);
                long ftsId = database.insertOrThrow("ponentsFTS", null, contentValues);


                if (id > 0 && ftsId >= 0) {
                }

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Adds one session like row with the given status; a failure such as a duplicate is only
     * logged, and the transaction is still committed.
     */
    public void insertSessionLike(LikeSession likeSession, String value) {
        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues contentValues = new ContentValues();
            contentValues.put("selk_id", likeSession.getEventSessionId());
            contentValues.put("selk_status", value);
            database.insertOrThrow("sessionLikeTable", null, contentValues);

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Sets selk_status for the matching row; the result is true on every path, so it does not
     * report whether any row matched or whether the update threw.
     */
    public boolean updateSessionLike(String idSession, String value) {
        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("selk_status", value);
            String[] args = {idSession};

            database.update("sessionLikeTable", values, "selk_id=?", args);

            return true;
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }
        return true;
    }

    /**
     * A non-empty list first removes every session like whose id does not start with MT, so "MT1"
     * survives while "42" is replaced; then each id is inserted with the same status.
     */
    public void insertSessionLikeList(List<String> favIdSession, String value) {

        database = helper.getWritableDatabase();
        if (favIdSession != null && favIdSession.size() > 0) {
            // This delete runs outside the transaction and is committed before any insert.
            database.execSQL("DELETE FROM sessionLikeTable WHERE selk_id NOT LIKE 'MT%'");
        }

        try {


            database.beginTransaction();
            for (String favId : favIdSession) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("selk_id", favId);
                contentValues.put("selk_status", value);
                database.insertOrThrow("sessionLikeTable", null, contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Inserts a single speaker like with the given status; if the insert throws, the error is
     * logged and the row is not added.
     */
    public void insertPonentLike(String id, String status) {

        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues contentValues = new ContentValues();
            contentValues.put("spklk_id", id);
            contentValues.put("spklk_status", status);
            database.insertOrThrow("speakerLikeTable", null, contentValues);

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * A non-empty list wipes all speaker likes, whatever their status, before inserting each id
     * with one status.
     */
    public void insertPonentLikeList(List<String> favIdposts, String status) {

        database = helper.getWritableDatabase();
        if (favIdposts != null && favIdposts.size() > 0) {
            database.execSQL("DELETE FROM speakerLikeTable");
        }

        try {


            database.beginTransaction();


            // A null list skips the delete and reaches this loop, where the NullPointerException
            // is caught and logged.
            for (String Id : favIdposts) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("spklk_id", Id);
                contentValues.put("spklk_status", status);
                database.insertOrThrow("speakerLikeTable", null, contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Replaces every attendee like with the ids of the given objects, all under one status; an
     * empty list leaves the table as it was.
     */
    public void insertAttendeeLikeList(List<LikeAttendees> favIdposts, String status) {

        database = helper.getWritableDatabase();
        if (favIdposts != null && favIdposts.size() > 0) {
            database.execSQL("DELETE FROM attendeeLikeTable");
        }

        try {


            database.beginTransaction();


            for (LikeAttendees Id : favIdposts) {
                ContentValues contentValues = new ContentValues();
                // The stored id is getEventAttendeeId, the same value isAttendeeFavourite is later
                // compared against.
                contentValues.put("atlk_id", Id.getEventAttendeeId());
                contentValues.put("atlk_status", status);

                database.insertOrThrow("attendeeLikeTable", null, contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Adds one attendee like keyed by getEventAttendeeId with the given status.
     */
    public void insertAttendeeLike(LikeAttendees idAttendees, String status) {

        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues contentValues = new ContentValues();
            contentValues.put("atlk_id", idAttendees.getEventAttendeeId());
            contentValues.put("atlk_status", status);
            database.insertOrThrow("attendeeLikeTable", null, contentValues);

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Updates atlk_status for one attendee id and always returns true, even if no row matched.
     */
    public boolean updateAttendeeLike(String idAttendees, String status) {

        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("atlk_status", status);
            String[] args = {idAttendees};

            database.update("attendeeLikeTable", values, "atlk_id=?", args);

            return true;
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }
        return true;
    }

    /**
     * Stores getEventSpeakerId of the LikeExhibitors object as exlk_id, with the given status.
     */
    public void insertExhibitorLike(LikeExhibitors idExhibitor, String status) {

        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues contentValues = new ContentValues();
            contentValues.put("exlk_id", idExhibitor.getEventSpeakerId());
            contentValues.put("exlk_status", status);
            database.insertOrThrow("exhibitorLikeTable", null, contentValues);

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * A non-empty list clears the whole exhibitorLikeTable and inserts each id with one status.
     */
    public void insertExhibitorsLikeList(List<String> favIdposts, String status) {

        database = helper.getWritableDatabase();
        if (favIdposts != null && favIdposts.size() > 0) {
            database.execSQL("DELETE FROM exhibitorLikeTable");
        }

        try {


            database.beginTransaction();


            for (String Id : favIdposts) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("exlk_id", Id);
                contentValues.put("exlk_status", status);
                database.insertOrThrow("exhibitorLikeTable", null, contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Same replace-all pattern for sponsorLikeTable; status 2 rows not yet synced are removed
     * along with the rest.
     */
    public void insertSponsorLikeList(List<String> favIdposts, String status) {

        database = helper.getWritableDatabase();
        if (favIdposts != null && favIdposts.size() > 0) {
            database.execSQL("DELETE FROM sponsorLikeTable");
        }

        try {


            database.beginTransaction();


            for (String Id : favIdposts) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("spolk_id", Id);
                contentValues.put("spolk_status", status);
                database.insertOrThrow("sponsorLikeTable", null, contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Inserts one sponsor like keyed by getSponsorId; a thrown insert is logged and then committed
     * as an empty transaction.
     */
    public void insertSponsorLike(LikeSponsor idsponsor, String status) {

        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues contentValues = new ContentValues();
            contentValues.put("spolk_id", idsponsor.getSponsorId());
            contentValues.put("spolk_status", status);
            database.insertOrThrow("sponsorLikeTable", null, contentValues);


        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Sets exlk_status for the given exhibitor and returns true on every path.
     */
    public boolean updateExhibitorLike(String idexhibitor, String status) {

        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("exlk_status", status);
            String[] args = {idexhibitor};

            database.update("exhibitorLikeTable", values, "exlk_id=?", args);

            return true;
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }
        return true;
    }

    /**
     * Delegates to ORMSpeakers, so the result is whatever that class's updateRate reports.
     */
    public boolean updatePonentRate(String idSpeaker, String rate) {

        return ORMSpeakers.getInstance(mContext).updateRate(idSpeaker, rate);
    }

    /**
     * Changes spklk_status for one speaker id; returns true whether or not a row was updated.
     */
    public boolean updatePonentLike(String idSpeaker, String status) {

        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("spklk_status", status);
            String[] args = {idSpeaker};

            database.update("speakerLikeTable", values, "spklk_id=?", args);

            return true;
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }
        return true;
    }

    /**
     * Changes spolk_status for one sponsor id; the result is always true.
     */
    public boolean updateSponsorLike(String idsponsor, String status) {

        database = helper.getWritableDatabase();

        try {


            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("spolk_status", status);
            String[] args = {idsponsor};

            database.update("sponsorLikeTable", values, "spolk_id=?", args);

            return true;
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }
        return true;
    }

    /**
     * SQLiteOpenHelper hands back its cached connection while it is open, so this may be the same
     * object the other methods here close when they finish.
     */
    public SQLiteDatabase getRedeableDatabase() {

        return helper.getReadableDatabase();
    }

    /**
     * Returns the helper's writable connection; the methods of this class may close that same
     * connection when they finish.
     */
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Replaces the day rows of one event when dArray is non-empty; an empty list keeps them, and a
     * null list ends in a caught NullPointerException.
     */
    public void insertDaysList(ArrayList<Days> dArray, String eventIdToSync) {
        database = helper.getWritableDatabase();
        if (dArray != null && dArray.size() > 0) {
            // Deletion is scoped by eventIdToSync, while the inserted rows take their event id
            // from each Days object below.
            database.delete("dayTable", StaticResources.B_DAY_EVENT_ID + " = ?", new String[]{eventIdToSync});
        }
        try {


            database.beginTransaction();
            for (Days d : dArray) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("da_id", d.getId());
                contentValues.put("da_opening", d.getOpening());
                contentValues.put("da_closing", d.getClosing());
                // The event column is filled from d.getEvent_id(), not from eventIdToSync, so a
                // day from another event is stored under that other event.
                contentValues.put(StaticResources.B_DAY_EVENT_ID, d.getEvent_id());
                contentValues.put("da_day", d.getDay());
                database.insertOrThrow("dayTable", null, contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Shorthand that always replaces, calling the three-argument form with deleteAll set to true.
     */
    public void insertAttendeesList(List<Attendee> attendees, String eventId) {
        insertAttendeesList(attendees, true, eventId);
    }

    /**
     * Writes each attendee into attendeesTable and attendeesFTS with the same values, after
     * optionally removing the event's old rows from both.
     */
    public void insertAttendeesList(List<Attendee> attendees, boolean deleteAll, String eventId) {
        database = helper.getWritableDatabase();
        // Only a non-empty list together with deleteAll removes the event's rows, so a failed or
        // empty download keeps the earlier attendees.
        if (attendees != null && attendees.size() > 0 && deleteAll) {
            database.delete("attendeesTable", StaticResources.B_ATTENDEE_EVENT_ID + " = ?", new String[]{eventId});
            database.delete("attendeesFTS", StaticResources.B_ATTENDEE_EVENT_ID + " = ?", new String[]{eventId});
        }

        try {

            database.beginTransaction();
            for (Attendee a : attendees) {
                ContentValues contentValues = new ContentValues();
                ContentValues attendeeFTSvalues = new ContentValues();
                // The event column takes the eventId parameter, and at_guest_of and at_confirmed
                // are always stored as empty strings.
                contentValues.put(StaticResources.B_ATTENDEE_EVENT_ID, eventId);
                contentValues.put("at_guest_of", "");
                contentValues.put("at_ticket_id", a.getTicket_id());
                contentValues.put("at_first_name", a.getFirst_name());
                contentValues.put("at_last_name", a.getLast_name());
                contentValues.put("at_role", a.getRole());
                contentValues.put("at_company", a.getCompany());
                contentValues.put("at_photo_url", a.getPhoto_url());
                contentValues.put("at_email", a.getEmail());
                contentValues.put("at_user_id", a.getUser_id());
                contentValues.put("at_id", a.getId());
                contentValues.put("at_confirmed", "");
                contentValues.put("at_updated", a.getUpdated());
                contentValues.put("at_qr_code", a.getQr_code());
                contentValues.put("at_category_id", a.getCategory_id());


                // The FTS row gets the same fields as the main row, so both tables can be searched
                // with the same column names.
                attendeeFTSvalues.put(StaticResources.B_ATTENDEE_EVENT_ID, eventId);
                attendeeFTSvalues.put("at_guest_of", "");
                attendeeFTSvalues.put("at_ticket_id", a.getTicket_id());
                attendeeFTSvalues.put("at_first_name", a.getFirst_name());
                attendeeFTSvalues.put("at_last_name", a.getLast_name());
                attendeeFTSvalues.put("at_role", a.getRole());
                attendeeFTSvalues.put("at_company", a.getCompany());
                attendeeFTSvalues.put("at_photo_url", a.getPhoto_url());
                attendeeFTSvalues.put("at_email", a.getEmail());
                attendeeFTSvalues.put("at_user_id", a.getUser_id());
                attendeeFTSvalues.put("at_id", a.getId());
                attendeeFTSvalues.put("at_confirmed", "");
                attendeeFTSvalues.put("at_updated", a.getUpdated());
                attendeeFTSvalues.put("at_qr_code", a.getQr_code());
                attendeeFTSvalues.put("at_category_id", a.getCategory_id());

                // Both inserts must succeed for an attendee; if the FTS insert throws, the main
                // row stays while the loop stops, and the finally commits it.
                long id = database.insertOrThrow("attendeesTable", null, contentValues);
                long ftsId = database.insertOrThrow("attendeesFTS", null, attendeeFTSvalues);


                if (id > 0 && ftsId >= 0) {
                }

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }


    /**
     * Replaces stored sponsors; eventIdToSync is not part of the delete or the inserts, which take
     * the event id from each Sponsor.
     */
    public void insertSponsorList(ArrayList<Sponsor> sArray, String eventIdToSync) {
        database = helper.getWritableDatabase();
        if (sArray != null && sArray.size() > 0) {
            // A non-empty list deletes every row of sponsorTable, for all events, not only the
            // event being synced.
            database.execSQL("DELETE FROM sponsorTable");
        }

        try {


            database.beginTransaction();
            for (Sponsor s : sArray) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("spo_if", s.getId());
                // The event column comes from s.getEventId(), so each sponsor keeps the event it
                // was loaded with.
                contentValues.put(StaticResources.B_SPONSOR_EVENTID, s.getEventId());
                contentValues.put("spo_title", s.getTitle());
                contentValues.put("spo_image", s.getImage());
                contentValues.put("spo_link", s.getLink());
                contentValues.put("spo_description", s.getDescription());
                database.insertOrThrow("sponsorTable", null, contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database != null) {
                database.close();
            }
        }

    }


}
