/*
 * Keeps event banners in a local SQLite table named bannerTable: it creates the table, saves
 * banner lists that arrive as network responses, and reads banners back by event, by id, by type
 * at random, or as a count. Every instance shares static state (context, database helper,
 * operation helper, event id), and the constructor or getInstance sets it, so one of them must run
 * before any other method. Data comes in through insertBannerSuccessListener or insertBannerList,
 * which call insertList; that hands the list to the shared DatabaseOperationRequest and then
 * exports the database. Many interface methods are empty or return null or false.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IBannerRepository;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that extends from ORMbase and contains the creation of the banner table and
 * the basic functions to perform operations on banner data.
 */
public class ORMBanner extends ORMbase implements DatabaseOperation, IORM, IBannerRepository {

    private static SQLiteDatabase cidatabase;           // Global database.
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * The one shared instance is created eagerly; getInstance reconfigures the static fields and
     * then returns this same object, so the state belongs to the class, not the instance.
     */
    private static ORMBanner ourInstance = new ORMBanner();
    private static DatabaseOperationRequest<Banner> databaseOperation;
    private static Context context;
    /**
     * Read from preferences under "eventId" each time the state is set, falling back to an empty
     * string; insertList and the cache timestamp use this stored value.
     */
    private static String eventId;

    private ORMBanner(){};

    /**
     * This public constructor writes the same static fields as getInstance, so creating a new
     * ORMBanner also changes what the shared instance uses.
     */
    public ORMBanner(Context context) {
        ORMBanner.context = context;
        DatabaseHandler dbh = new DatabaseHandler(context);
        databaseOperation = new DatabaseOperationRequest<Banner>();
        dbHelper = dbh.getHelper();
        eventId = Preferences.getString("eventId", "", context);
    }

    public static ORMBanner getInstance(Context con) {
        context = con;
        DatabaseHandler dbh = new DatabaseHandler(context);
        databaseOperation = new DatabaseOperationRequest<Banner>();
        dbHelper = dbh.getHelper();
        eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }

    @Override
    public Integer countByEventByField(String eventId, String fieldName) {
        // No count is computed; the result is always null.
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }


    @Override
    public void create(SQLiteDatabase db) {
        // The column order fixes the positions 0 to 5 that getBannerList and getRandomBanner read,
        // with the event id at 4 and bn_id at 5.
        String CREATE_TABLE = "create table " + "bannerTable" + " "
                + "("
                + "bn_imagePath"                         + " VARCHAR,"
                + "bn_timePreview"                       + " VARCHAR,"
                + "bn_timeRotation"                      + " VARCHAR,"
                + "bn_type"                              + " VARCHAR,"
                + StaticResources.B_BANNER_EVENTID       + " VARCHAR,"
                + "bn_id"                                + " VARCHAR"
                + ")";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public boolean delete(Object parameters) {
        return false;
    }

    @Override
    public boolean deleteById(Object table, long id) {
        return false;
    }

    public Banner getBannerById(String id) {
        return (Banner) getById(id);
    }

    @Override
    public void getBannerById(String id, final IRepositoryResponse responseListener) {
        // The listener is called synchronously on the caller's thread, always with code 0, and
        // gets null when getById finds nothing.
        Banner banner = getBannerById(id);
        responseListener.onResponse(banner, 0);
    }

    /**
     * Get list from database
     *
     * @return list of banner objects, or null if there are none or the query failed
     */
    public ArrayList<Banner> getBannerList(String eventId) {
        // The list is replaced by null on an empty result or on a caught exception, so callers
        // must check for null rather than for an empty list.
        ArrayList<Banner> bannerList = new ArrayList<Banner>();
        String donotSQL;

        // 1. build the query
        donotSQL = "SELECT  *  FROM bannerTable WHERE " + StaticResources.B_BANNER_EVENTID + " = ?";

        // 2. get reference to readable DB
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(donotSQL, new String[]{eventId});
            // 3. go over each row, build banner and add it to list
            if (cursor != null && cursor.moveToFirst()&& cursor.getCount() > 0) {
                do {
                    // Columns 5 and 4 are read in that order because the Banner constructor takes
                    // the id before the event id. For a row (path, preview, rotation, type, E, B),
                    // the fifth argument is B from bn_id and the sixth is E, the same order
                    // getEntity uses.
                    bannerList.add(new Banner(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(5),
                            cursor.getString(4)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                bannerList = null;
            }
        } catch (SQLiteException exception) {
            Utils.printMessage("Could not open events in database");
            bannerList = null;
        } catch (SQLException exception) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + exception.getMessage());
            bannerList = null;
        } finally {
            // The database and the cursor are closed on every path, including the empty and
            // exception cases, so each later call opens a new handle through dbHelper.
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();

        }
        return bannerList;
    }

    @Override
    public Object getById(String id) {
        cidatabase = dbHelper.getWritableDatabase();
        // sqlEscapeString wraps the id in single quotes and doubles any embedded quote, so an id
        // of a'b becomes 'a''b' in the query.
        String SQL = "SELECT * FROM bannerTable WHERE bn_id = " + DatabaseUtils.sqlEscapeString(id);
        // The query, the open database and this instance are passed to the shared operation
        // helper, and its result is cast to Banner.
        return (Banner) databaseOperation.getById(this, SQL, cidatabase);
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object table) {
        // The argument must be a Banner, or the cast throws ClassCastException; the keys match the
        // column names in create.
        Banner banner = (Banner) table;

        ContentValues values = new ContentValues();

        values.put("bn_imagePath", banner.getImagePath());
        values.put("bn_timePreview", banner.getTimePreview());
        values.put("bn_timeRotation", banner.getTimeRotation());
        values.put("bn_type", banner.getType());
        values.put(StaticResources.B_BANNER_EVENTID, banner.getEventId());
        values.put("bn_id", banner.getId());

        return values;
    }

    public int getCountBannerWithType(String eventId, String type) {
        // The count stays 0 when eventId is empty, because no query runs, and also when the query
        // throws, because the exception is caught and only logged.
        Integer count = 0;
        // eventId must not be null, since equals is called on it directly.
        if(!eventId.equals("") ) {
            cidatabase = dbHelper.getWritableDatabase();
            // With eventId E and type T this builds WHERE (eventIdColumn = 'E' AND bn_type = 'T'),
            // with both values quoted by sqlEscapeString.
            String SQL = "SELECT COUNT  (*)  FROM bannerTable WHERE (" + StaticResources.B_BANNER_EVENTID + " = " + DatabaseUtils.sqlEscapeString(eventId) + " AND " + "bn_type"  + " = " + DatabaseUtils.sqlEscapeString(type) + ") ";
            try {
                count = databaseOperation.count(SQL, cidatabase);
            } catch (Exception e) {
                Utils.printMessage(e.getMessage());
            }
        }
        return count;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        // Column indexes are looked up by name here, so this mapping does not depend on the column
        // order in create, unlike the positional reads elsewhere.
        return new Banner(
                cursor.getString(cursor.getColumnIndex("bn_imagePath")),
                cursor.getString(cursor.getColumnIndex("bn_timePreview")),
                cursor.getString(cursor.getColumnIndex("bn_timeRotation")),
                cursor.getString(cursor.getColumnIndex("bn_type")),
                cursor.getString(cursor.getColumnIndex("bn_id")),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_BANNER_EVENTID)));
    }

    @Override
    public void getList(String block, final IRepositoryResponse responseListener) {
    }

    @Override
    public void getListBySearchword(String filter, final IRepositoryResponse responseListener) {

    }

    @Override
    public void getListBySearchwordAndEventid(String filter, String eventId, IRepositoryResponse responseListener) {

    }

    @Override
    public ArrayList<Object> getListExecSQL(String SQL) {
        return null;
        //Don't implement
    }

    @Override
    public void getObjectById(String id, final IRepositoryResponse responseListener) {
    }

    /**
     * Method to get a randomly selected banner of the given type.
     *
     * @return The banner, or null if there is none.
     */
    public Banner getRandomBanner(String eventId, String type) {
        String donotSQL;
        Cursor cursor = null;
        // Stays null when no row matches the event and type, or when a database exception is
        // caught.
        Banner banner = null;
        // 1. build the query
        donotSQL = "SELECT * FROM bannerTable WHERE (" + StaticResources.B_BANNER_EVENTID + " = ? AND " + "bn_type"  + " = ?) ORDER BY RANDOM() LIMIT 1";
        // 2. get reference to readable DB
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(donotSQL, new String[]{eventId, type});
            // 3. go over each row and build the banner
            if (cursor != null && cursor.moveToFirst()&& cursor.getCount() > 0) {
                // ORDER BY RANDOM() LIMIT 1 returns at most one row, so this loop body runs once
                // at most.
                do {
                    banner = new Banner(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(5),
                            cursor.getString(4));
                } while(cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                banner = null;
            }
        } catch (SQLiteException exception) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException exception) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + exception.getMessage());
        } finally {
            if(cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();

        }

        return banner;
    }

    @Override
    public Object[] getValuesAsArray(Object table) {
        return null;
        //Don't implement
    }

    @Override
    public boolean insert(Object table) {
        return false;
    }

    public boolean insertBannerList(List<Banner> list, String eventId){
        // The list is copied into an ArrayList because insertList casts its argument to ArrayList;
        // a null list is passed on as null. The method returns true whatever happens in
        // insertList.
        insertList(list == null ? null : new ArrayList<Banner>(list));
        return true;
    }

    public Response.Listener<ArrayList<Banner>> insertBannerSuccessListener(final VolleyResponseListener responseListener) {
        return new Response.Listener<ArrayList<Banner>>() {
            @Override
            public void onResponse(final ArrayList<Banner> bannerList) {
                // The banners are stored first; the cache timestamp for C_BANNERS is written only
                // after that, and it uses the stored event id.
                insertList(bannerList);
                ORMCache cacheInstance = ORMCache.getInstance(context);
                cacheInstance.inserTimestampActual("C_BANNERS", eventId);
                // The listener is optional; when present it gets the same list and code 27 after
                // both database writes.
                if(responseListener != null) responseListener.onResponse(bannerList, 27);                //Banners inserted
            }
        };
    }

    @Override
    public boolean insertList(Object table) {
        // Unchecked cast: the argument must be an ArrayList of Banner, or it is null.
        ArrayList<Banner> list = (ArrayList<Banner>) table;
        cidatabase = dbHelper.getWritableDatabase();
        // The event id passed here is the static one read from preferences at the last getInstance
        // or construction, not one taken from the banners.
        databaseOperation.insertlist(list, Banner.class, cidatabase, "bannerTable", this, eventId);

        // The database is exported after every insert, and the method reports true regardless of
        // the outcome.
        Utils.exportDatabase(context);
        return true;
    }

    @Override
    public void printErrorLog(String message) {
        //Don't implement
    }

    @Override
    public boolean update(Object table) {
        return false;
    }

    @Override
    public void saveList(ArrayList table, IRepositoryResponse responseListener) {
        //Don't implement
    }
}
