/*
 * Stores event leads in an SQLite table and reads them back, alone or joined with the attendees
 * table by attendee id. A caller gets the shared instance through getInstance, which rebinds the
 * static database helper and context and reloads eventId from preferences. Every query and write
 * then opens its own database from that helper and closes it in a finally block. saveList, getList
 * and the two search methods are thin wrappers: they hand work to insertLeadsList or the query
 * methods and report results to an IRepositoryResponse with code 0. Most of the IORM methods
 * return null, false or nothing.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter T is only used by saveList, which casts the incoming list to List<Lead>.
 */
public class ORMLeads<T> extends ORMbase  implements DatabaseOperation, IORM, IRepository<T> {

    /**
     * Built eagerly with the no-arg constructor, so it has no database helper until getInstance or
     * the Context constructor sets the static fields.
     */
    private static ORMLeads ourInstance = new ORMLeads();
    /**
     * These fields are static, so the helper, the open database and the context are shared by the
     * singleton and by any instance created with new.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase currentDatabase;
    private static Context mContext;


    public ORMLeads() {
    }

    /**
     * Sets the same static helper and context that getInstance sets, so creating an instance this
     * way also changes what the singleton uses.
     */
    public ORMLeads(Context context) {
        eventId = Preferences.getString("eventId", "", context);
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        dbHelper = databaseHandler.getHelper();
        mContext = context;
    }

    /**
     * Rebinds the static helper and context, refreshes eventId from preferences, then returns the
     * shared instance.
     */
    public static ORMLeads getInstance(Context context) {
        // A new DatabaseHandler is built on each call, and the latest context passed in applies to
        // every caller.
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        dbHelper = databaseHandler.getHelper();
        mContext = context;
        ourInstance.eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }

    @Override
    public void create(SQLiteDatabase db) {
        // Column order matters because the query methods read by index: 0 lds_id, 1 attendee id, 2
        // rate, 3 note, 4 event id, 5 user id.
        db.execSQL("create table leadsTable (lds_id VARCHAR PRIMARY KEY" +
                ",lds_attendeeId VARCHAR" + ",lds_rate VARCHAR" + ",lds_note VARCHAR" +
                "," + StaticResources.B_LEADS_EVENTID + " VARCHAR" + ",lds_userId VARCHAR" + ")");
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String SQL) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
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
    public boolean insert(Object entity) {
        return false;
    }

    @Override
    public boolean insertList(Object entityList) {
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
    public boolean deleteById(Object id, long eventID) {
        return false;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String field, String key) {
        return null;
    }

    @Override
    public void printErrorLog(String param) {
    }

    @Override
    public void saveList(ArrayList<T> entityList, IRepositoryResponse responseListener) {
        // Rows are stored under the eventId field last loaded from preferences, not under an event
        // chosen by the caller, and the listener is never called.
        insertLeadsList((List<Lead>)entityList,eventId);
    }


    @Override
    public void getList(String eventID, IRepositoryResponse responseListener) {
        // The event id goes to getLeadByUserIdEventId, whose single argument filters both the lead
        // and the attendee event columns. The resulting list is passed on with code 0.
        responseListener.onResponse(getLeadByUserIdEventId(eventID), 0);
    }


    @Override
    public void getObjectById(String leadId, IRepositoryResponse responseListener) {

    }

    @Override
    public void getListBySearchword(String searchWord, IRepositoryResponse responseListener) {
        responseListener.onResponse(getLeadBySearchWord(searchWord), 0);
    }

    @Override
    public void getListBySearchwordAndEventid(String eventId, String searchWord, IRepositoryResponse responseListener) {
        responseListener.onResponse(getLeadBySearchWordAndEventId(eventId, searchWord), 0);
    }

    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }


    /**
     * Replaces every row for eventID with leadList. The delete and the inserts are one transaction,
     * so a failed insert leaves the stored leads as they were.
     */
    public void insertLeadsList(List<Lead> leadList, String eventID) {
        currentDatabase = dbHelper.getWritableDatabase();

        try {
            currentDatabase.beginTransaction();
            // When leadList is null the delete is skipped and the loop below throws. The exception
            // is logged, and because setTransactionSuccessful is never reached the table is left
            // unchanged.
            if(leadList != null) {
                currentDatabase.execSQL("DELETE FROM leadsTable WHERE " + StaticResources.B_LEADS_EVENTID + "=?", new Object[]{eventID});
            }
            for (Lead lead : leadList) {

                ContentValues values = new ContentValues();
                // lds_id is the primary key, so a repeated id within leadList makes insertOrThrow
                // throw and rolls back the whole batch, the delete included.
                values.put("lds_id", lead.getId());
                values.put("lds_attendeeId", lead.getAttendeeId());
                values.put("lds_rate", lead.getRate());
                values.put("lds_note", lead.getNote());
                // Every row is stored under the eventID argument rather than any event id carried
                // by the Lead.
                values.put(StaticResources.B_LEADS_EVENTID, eventID);
                values.put("lds_userId", lead.getUserId());
                // Inserting Row

                currentDatabase.insertOrThrow("leadsTable", null, values);
            }
            currentDatabase.setTransactionSuccessful();
        } catch (Exception ex) {
            // Errors are only logged, so the caller cannot tell a failed save from a successful
            // one.
            Utils.printMessage(ex.getMessage());
            System.out.println(ex);
        } finally {
            // If setTransactionSuccessful was not reached, this rolls back the delete and any rows
            // already inserted.
            currentDatabase.endTransaction();
            if (currentDatabase != null) {
                currentDatabase.close();
            }
        }


    }

    /**
     * Returns the lead for one attendee at one event, or null when none matches. If several rows
     * match, the loop keeps the last one.
     */
    public Lead getLeadByAttendeeIdEvetnId(String attendeeId, String eventId) {

        Lead lead = null;
        Cursor cursor = null;
        try {
            currentDatabase = dbHelper.getReadableDatabase();
            String query = "SELECT  *  FROM leadsTable WHERE ("  +StaticResources.B_LEADS_EVENTID+" = ? AND lds_attendeeId = ?)";
            cursor = currentDatabase.rawQuery(query, new String[]{eventId, attendeeId});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // The Lead constructor takes id, user id, attendee id, rate and note, so the
                    // indices follow the table's column order and skip the event id at 4.
                    lead = new Lead(cursor.getString(0), cursor.getString(5), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException ex) {
            Utils.printMessage("Could not open events in database");

        } catch (SQLException ex) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
        } finally {
            if (currentDatabase != null)
                currentDatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return lead;
    }

    /**
     * Joins leads to attendees on attendee id and binds the one argument to both event-id
     * placeholders, so only leads whose attendee belongs to that same event are listed. Returns an
     * empty list when no rows match or a database error occurs.
     */
    public ArrayList<Lead> getLeadByUserIdEventId(String userId) {

        ArrayList<Lead> imageList = new ArrayList<>();
        Cursor cursor = null;

        String queryString = "SELECT  *  FROM leadsTable INNER JOIN attendeesTable ON leadsTable.lds_attendeeId  =  attendeesTable.at_id AND attendeesTable."
                + StaticResources.B_ATTENDEE_EVENT_ID + " = ? AND leadsTable." + StaticResources.B_LEADS_EVENTID + " = ?";
        try {

            currentDatabase = dbHelper.getReadableDatabase();
            cursor = currentDatabase.rawQuery(queryString, new String[]{userId, userId});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // SELECT * puts the leadsTable columns first in the joined row, so indices 0
                    // to 5 still address the lead columns.
                    Lead lead = new Lead(cursor.getString(0), cursor.getString(5), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                    imageList.add(lead);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                imageList = new ArrayList<>();
            }

        } catch (SQLiteException ex) {
            Utils.printMessage("Could not open events in database");
            imageList = new ArrayList<>();
        } catch (SQLException ex) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
            imageList = new ArrayList<>();
        } finally {
            if (currentDatabase != null)
                currentDatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return imageList;

    }

    /**
     * Searches across all events: the lead and the attendee must share an event id, and the
     * attendee's first or last name must contain searchWord.
     */
    public ArrayList<Lead> getLeadBySearchWord(String searchWord) {
        ArrayList<Lead> imageList = new ArrayList<>();
        Cursor cursor = null;

        // the search word is bound as a parameter to both LIKE patterns
        String queryString = "SELECT  *  FROM leadsTable INNER JOIN attendeesTable ON leadsTable.lds_attendeeId = attendeesTable.at_id AND leadsTable."
                + StaticResources.B_LEADS_EVENTID + " = attendeesTable." + StaticResources.B_ATTENDEE_EVENT_ID +
                " AND  ( attendeesTable.at_first_name LIKE ?   OR attendeesTable.at_last_name LIKE ? )";
        // For searchWord "ann" the pattern is %ann%, which matches "Joanna" or "Hannah". Any % or
        // _ typed in searchWord also acts as a LIKE wildcard.
        String pattern = "%" + searchWord + "%";

        try {

            currentDatabase = dbHelper.getReadableDatabase();
            cursor = currentDatabase.rawQuery(queryString, new String[]{pattern, pattern});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Lead lead = new Lead(cursor.getString(0), cursor.getString(5), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                    imageList.add(lead);
                } while (cursor.moveToNext());
            } else {
                imageList = new ArrayList<>();
            }

        } catch (SQLiteException ex) {
            Utils.printMessage("Could not open events in database");
            imageList = new ArrayList<>();
        } catch (SQLException ex) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
            imageList = new ArrayList<>();
        } finally {
            if (currentDatabase != null)
                currentDatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return imageList;

    }

    /**
     * Runs the same search as getLeadBySearchWord, narrowed to leads whose event id equals
     * eventID. The arguments bind in the order eventID, pattern, pattern.
     */
    public ArrayList<Lead> getLeadBySearchWordAndEventId(String eventID, String searchWord) {
        ArrayList<Lead> imageList = new ArrayList<>();
        Cursor cursor = null;

        // the search word is bound as a parameter to both LIKE patterns
        String queryString = "SELECT  *  FROM leadsTable INNER JOIN attendeesTable ON leadsTable.lds_attendeeId = attendeesTable.at_id AND leadsTable."
                + StaticResources.B_LEADS_EVENTID + " = attendeesTable." + StaticResources.B_ATTENDEE_EVENT_ID
                + " AND leadsTable." + StaticResources.B_LEADS_EVENTID + " = ? AND + ( attendeesTable.at_first_name LIKE ?   OR attendeesTable.at_last_name LIKE ? )";
        String pattern = "%" + searchWord + "%";

        try {

            currentDatabase = dbHelper.getReadableDatabase();
            cursor = currentDatabase.rawQuery(queryString, new String[]{eventID, pattern, pattern});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Lead lead = new Lead(cursor.getString(0), cursor.getString(5), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                    imageList.add(lead);
                } while (cursor.moveToNext());
            } else {
                imageList = new ArrayList<>();
            }

        } catch (SQLiteException ex) {
            Utils.printMessage("Could not open events in database");
            imageList = new ArrayList<>();
        } catch (SQLException ex) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
            imageList = new ArrayList<>();
        } finally {
            if (currentDatabase != null)
                currentDatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return imageList;

    }


}
