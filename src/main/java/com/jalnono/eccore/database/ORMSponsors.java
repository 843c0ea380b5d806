/*
 * Stores event sponsors and sponsor categories in two local SQLite tables, sponsorTable and
 * sponsorCatTable, and answers the sponsor screens' queries against them. Each getInstance call
 * writes the context and the saved event id into ORMbase and rebuilds the static database helper
 * and the generic DatabaseOperationRequest, so it must run before any other method. Sponsor lists
 * arrive as a ListSponsorDTO through the Volley success listener, are stamped with the stored
 * event id and written by DatabaseOperationRequest.insertlist. Sponsor reads build SQL strings and
 * pass them to DatabaseOperationRequest, which maps each row back through getEntity. Category
 * methods query the database directly, and the favourite queries join sponsorLikeTable.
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
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.ISafeContext;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMSponsors extends ORMbase implements DatabaseOperation, IORM {
    /**
     * The instance is created once, but the static fields below are shared and are replaced on
     * every getInstance call, so the last caller's context and helper are used by all.
     */
    private static ORMSponsors ourInstance = new ORMSponsors();
    private static DatabaseOperationRequest<Sponsor> databaseOperation;
    /**
     * SQLiteDatabase object
     */
    private static SQLiteDatabase cidatabase;
    /**
     * Database helper object
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    /**
     * @param context Application context
     * @return Returns a singleton object. Also initializes the context.
     */
    public static ORMSponsors getInstance(Context context) {
        ORMbase.context = context;
        // A null context is only logged here; execution goes on and the helper below is still
        // built from it.
        if (context == null) {
            Utils.printMessage("context nulo");

        }
        dbHelper = new DatabaseHandler(ORMbase.context).getHelper();
        databaseOperation = new DatabaseOperationRequest<>();
        // Defaults to "" when no event id has been saved; getContentValues and insertList use this
        // value, not the sponsor's own.
        ORMbase.eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }


    /**
     * Same as the single-argument getInstance, but a null context calls safetyContext instead of
     * logging, and setup still continues afterwards.
     */
    public static ORMSponsors getInstance(Context context, ISafeContext safetyContext) {
        ORMbase.context = context;
        if (context == null) {
            safetyContext.OnNonSafetyContext();
        }
        dbHelper = new DatabaseHandler(ORMbase.context).getHelper();
        databaseOperation = new DatabaseOperationRequest<>();
        ORMbase.eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }


    private ORMSponsors() {
    }

    /**
     * String.valueOf turns null into the text "null", so a null argument matches the literal
     * string 'null' instead of SQL NULL. Quotes are doubled: O'Brien becomes 'O''Brien'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Turns a comma-separated id list into quoted SQL literals for an IN clause, trimming each
     * item: "3, 5" becomes '3','5'. An empty string gives '' and a null list throws
     * NullPointerException, so callers test for "" first.
     */
    private static String sqlLiteralList(String values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values.split(",")) {
            if (sb.length() > 0) sb.append(",");
            sb.append(DatabaseUtils.sqlEscapeString(value.trim()));
        }
        return sb.toString();
    }

    @Override
    public Integer countByEventByField(String eventId, String feature) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public void create(SQLiteDatabase db) {
        // Column order matters: getSponsorCategories reads this table by position 0 to 4 (id,
        // event id, name, translateof, order).
        String CatTable = "create table sponsorCatTable ("
                + "sc_id VARCHAR,"
                + StaticResources.B_SPONSOR_CATEGORY__EVENTID+" VARCHAR,"
                + "sc_name VARCHAR,"
                + "sc_translateof VARCHAR,"
                + "sc_order INT)";
        db.execSQL(CatTable);
        // spo_if holds the sponsor id; getSponsor and the favourite joins match on it.
        String sponsorTable = "create table sponsorTable ("
                + "spo_if VARCHAR,"
                + StaticResources.B_SPONSOR_EVENTID +" VARCHAR,"
                + "spo_title VARCHAR,"
                + "spo_image VARCHAR,"
                + "spo_link VARCHAR,"
                + "spo_categoryId VARCHAR,"
                + "spo_description VARCHAR,"
                + "spo_facebook_url VARCHAR,"
                + "spo_youtube_url VARCHAR,"
                + "spo_twitter_url VARCHAR,"
                + "spo_instagram_url VARCHAR,"
                + "spo_linkedin_url VARCHAR)";
        db.execSQL(sponsorTable);
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }

    @Override
    public boolean deleteById(Object key, long createdAt) {
        return false;
    }

    @Override
    public Object getById(String key) {
        return null;
    }

    @Override
    public Object getBySearchword(String key) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sql) {

        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        // Columns are looked up by name, so the method also works on the wider rows of the
        // sponsorLikeTable joins. The two "" arguments are values not stored in this table.
        return new Sponsor( cursor.getString(cursor.getColumnIndex("spo_if")),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_SPONSOR_EVENTID)),
                cursor.getString(cursor.getColumnIndex("spo_title")),
                cursor.getString(cursor.getColumnIndex("spo_image")),
                cursor.getString(cursor.getColumnIndex("spo_link")),
                "",
                cursor.getString(cursor.getColumnIndex("spo_categoryId")),
                "",
                cursor.getString(cursor.getColumnIndex("spo_description")),
                cursor.getString(cursor.getColumnIndex("spo_facebook_url")),
                cursor.getString(cursor.getColumnIndex("spo_youtube_url")),
                cursor.getString(cursor.getColumnIndex("spo_instagram_url")),
                cursor.getString(cursor.getColumnIndex("spo_twitter_url")),
                cursor.getString(cursor.getColumnIndex("spo_linkedin_url")));
    }

    @Override
    public ContentValues getContentValues(Object entity) {
        Sponsor sponsor = (Sponsor) entity;
        ContentValues sponsorValues = new ContentValues();
        sponsorValues.put("spo_if", sponsor.getId());
        // The event id comes from the static field set by getInstance, not from the sponsor.
        sponsorValues.put(StaticResources.B_SPONSOR_EVENTID, eventId);
        sponsorValues.put("spo_title", sponsor.getTitle());
        sponsorValues.put("spo_link", sponsor.getLink());
        sponsorValues.put("spo_image", sponsor.getImage());
        sponsorValues.put("spo_categoryId", sponsor.getCategoryId());
        sponsorValues.put("spo_description", sponsor.getDescription());
        sponsorValues.put("spo_facebook_url", sponsor.getFacebook_url());
        sponsorValues.put("spo_youtube_url", sponsor.getYoutube_url());
        sponsorValues.put("spo_instagram_url", sponsor.getInstagram_url());
        sponsorValues.put("spo_twitter_url", sponsor.getTwitter_url());
        sponsorValues.put("spo_linkedin_url", sponsor.getLinkedin_url());
        return sponsorValues;
    }

    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }

    @Override
    public boolean insert(Object entity) {
        return false;
    }

    @Override
    public void printErrorLog(String message) {

    }


    @Override
    public boolean update(Object entity) {
        return false;
    }

    @Override
    public boolean insertList(Object entity) {
        // Overwrites each sponsor's event id with the stored one before writing, so the rows
        // always belong to the current event. The method returns false on every path.
        Sponsor.ListSponsorDTO listSponsorDTO = (Sponsor.ListSponsorDTO) entity;
        ArrayList<Sponsor> sponsorList = listSponsorDTO.getSponsors();

        for (Sponsor sponsor : sponsorList) {
            sponsor.setEventId(eventId);
        }

        cidatabase = dbHelper.getWritableDatabase();
        databaseOperation.insertlist(sponsorList, Sponsor.class, cidatabase, "sponsorTable", this, eventId);
        Utils.exportDatabase(context);
        return false;
    }

    /**
     * Builds the Volley callback that first stores the downloaded list, then passes the same
     * response to responseListener with the code 2.
     */
    public Response.Listener<Sponsor.ListSponsorDTO> insertSponsorListSuccessListener(final VolleyResponseListener responseListener) {
        return new Response.Listener<Sponsor.ListSponsorDTO>() {
            @Override
            public void onResponse(Sponsor.ListSponsorDTO response) {
                insertList(response);
                responseListener.onResponse(response, 2);
            }
        };
    }

    public ArrayList<Sponsor> getSponsors(String eventId) {
        // Filters by the eventId argument rather than the stored one.
        String selectQuery = " SELECT * FROM sponsorTable WHERE  " + StaticResources.B_SPONSOR_EVENTID + "=" + sqlLiteral(eventId);
        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.getList(this, selectQuery, cidatabase);
    }

    public Sponsor getSponsor(String id) {
        cidatabase = dbHelper.getWritableDatabase();
        String selectQuery = " SELECT * FROM sponsorTable WHERE spo_if = " + sqlLiteral(id);
        return databaseOperation.getById(this, selectQuery, cidatabase);
    }

    /**
     * Replaces the whole category table with the given list. When the list is non-empty, an extra
     * category with id "0", order 0 and the localized uncategorized name is appended to the
     * caller's own list. A null list skips that step, then throws NullPointerException at the size
     * check inside the try; the exception is caught and logged, so nothing changes.
     */
    public void insertSponsorCatListWithDefaultCategory(ArrayList<SponsorCategory> sponsorCategoryList, String eventId) {
        cidatabase = dbHelper.getWritableDatabase();
        if (sponsorCategoryList != null && sponsorCategoryList.size() > 0) {
            SponsorCategory uncategorizedSponsorCategory = new SponsorCategory(
                    "0",
                    eventId,
                    context.getResources().getString(R.string.sponsorcat_uncategorized),
                    "",
                    0);
            sponsorCategoryList.add(uncategorizedSponsorCategory);
        }

        try {
            cidatabase.beginTransaction();
            // Deleting only when there is something to insert keeps the stored categories when an
            // empty list arrives. The delete has no WHERE, so categories of every event are
            // removed.
            if (sponsorCategoryList.size() > 0) {
                // clear the category table first
                cidatabase.execSQL("DELETE FROM sponsorCatTable");
            }
            for (SponsorCategory sponsorCategory : sponsorCategoryList) {
                ContentValues sponsorCategoryValues = new ContentValues();
                // sc_translateof is not written, so it stays NULL for every inserted category.
                sponsorCategoryValues.put("sc_id", sponsorCategory.getId());
                sponsorCategoryValues.put(StaticResources.B_SPONSOR_CATEGORY__EVENTID, sponsorCategory.getEventId());
                sponsorCategoryValues.put("sc_name", sponsorCategory.getName());
                sponsorCategoryValues.put("sc_order", sponsorCategory.getOrder());
                cidatabase.insertOrThrow("sponsorCatTable", null, sponsorCategoryValues);
            }
            // Reached only when every insert succeeds; if any insertOrThrow fails, endTransaction
            // rolls back the delete as well, and the old categories remain.
            cidatabase.setTransactionSuccessful();

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }

    }

    /**
     * Returns the categories of one event in table order. An empty result or a SQLite error both
     * yield an empty list, and the database is closed before returning.
     */
    public ArrayList<SponsorCategory> getSponsorCategories(String eventId) {
        ArrayList<SponsorCategory> sponsorCategoryListItems = new ArrayList<>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  *  FROM sponsorCatTable WHERE " + StaticResources.B_SPONSOR_CATEGORY__EVENTID + "= ?";

            cursor = cidatabase.rawQuery(selectQuery, new String[]{String.valueOf(eventId)});
            if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
                System.out.println(" Cursor is null or empty");
                return new ArrayList<SponsorCategory>();
            }
            SponsorCategory sponsorCategory;
            do {
                // Reads by column index, relying on the column order in create.
                sponsorCategory = new SponsorCategory(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getInt(4));
                sponsorCategoryListItems.add(sponsorCategory);

            } while (cursor.moveToNext());
        } catch (SQLiteException sqlE) {
            Utils.printMessage("Could not open events in database");
            sponsorCategoryListItems = new ArrayList<>();
        } catch (SQLException sqlException) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqlException.getMessage());
            sponsorCategoryListItems = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sponsorCategoryListItems;
    }

    /**
     * Returns the name of the category with this id, or "" for a null or empty id, no match, or a
     * SQL error. The lookup is not limited to one event, and if several rows share the id, the
     * loop keeps the last one.
     */
    public String getSponsorCategoriesNameById(String id){
        String cat_Name = "";
        if (id == null || id.equals("")) return "";
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  sc_name  FROM sponsorCatTable WHERE sc_id= ?";
            cursor = cidatabase.rawQuery(selectQuery, new String[]{id});
            if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
                System.out.println(" Cursor is null or empty");
                return "";
            }
            do {
                cat_Name = cursor.getString(0);
            } while (cursor.moveToNext());
        } catch (SQLiteException sqlE) {
            Utils.printMessage("Could not open events in database");
            cat_Name = "";
        } catch (SQLException sqlException) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqlException.getMessage());
            cat_Name = "";
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return cat_Name;
    }

    /**
     * Title match uses SQLite LIKE, which ignores ASCII case: "acme" finds "ACME Corp". A % or _
     * in the search word is passed through as a LIKE wildcard, and a null word is searched as
     * "null".
     */
    public ArrayList<Sponsor> getSponsorListBySearchWord(String searchword, String eventID) {
        // quotes are doubled so the search word stays inside the LIKE literal
        String escapedSearchword = String.valueOf(searchword).replace("'", "''");
        String selectQuery = "SELECT  *  FROM sponsorTable WHERE " + StaticResources.B_SPONSOR_EVENTID + "= " + sqlLiteral(eventID) + " AND spo_title LIKE '%" + escapedSearchword + "%' ";
        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.rawQuery(this, selectQuery, cidatabase);
    }

    /**
     * An empty category string returns all of the event's sponsors; otherwise, for example, "2,7"
     * restricts to spo_categoryId IN ('2','7'). A null category string throws NullPointerException
     * at equals.
     */
    public ArrayList<Sponsor> getSponsorsByCategories(String eventId, String categorues) {
        String selectQuery = "SELECT  *  FROM sponsorTable WHERE " + StaticResources.B_SPONSOR_EVENTID + "= " + sqlLiteral(eventId);
        if (!categorues.equals(""))
            selectQuery = "SELECT  *  FROM sponsorTable WHERE (" +
                    StaticResources.B_SPONSOR_EVENTID + "= " + sqlLiteral(eventId) + " AND " +
                    "spo_categoryId IN (" + sqlLiteralList(categorues) + "))";
        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.rawQuery(this, selectQuery, cidatabase);
    }


    /**
     * Combines the event filter, the optional category list and the title search; an empty
     * category string falls back to event plus title only.
     */
    public ArrayList<Sponsor> getSponsorListBySearchWordByCategories(String searchword, String eventId, String categorues) {
        // quotes are doubled so the search word stays inside the LIKE literal
        String escapedSearchword = String.valueOf(searchword).replace("'", "''");
        String selectQuery = "SELECT  *  FROM sponsorTable WHERE " + StaticResources.B_SPONSOR_EVENTID + "= " + sqlLiteral(eventId) + " AND spo_title LIKE '%" + escapedSearchword + "%' ";
        if (!categorues.equals(""))
            selectQuery = "SELECT  *  FROM sponsorTable WHERE " + StaticResources.B_SPONSOR_EVENTID + "= " + sqlLiteral(eventId) +
                    " AND spo_categoryId IN (" + sqlLiteralList(categorues) + ") " +
                    "AND spo_title LIKE '%" + escapedSearchword + "%' ";
        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.rawQuery(this, selectQuery, cidatabase);
    }

    /**
     * Returns the event's liked sponsors whose title matches the search word, optionally limited
     * to the given categories. The inner join drops sponsors without a like row.
     */
    public ArrayList<Sponsor> getFavsSponsorsByCategoriesAndSearchword(String eventId, String categorues, String searchWord) {
        // quotes are doubled so the search word stays inside the LIKE literal
        String escapedSearchWord = String.valueOf(searchWord).replace("'", "''");
        // A like waiting to be deleted (status 2, set offline) is no longer a favourite.
        String selectQuery = "SELECT DISTINCT * FROM sponsorTable" +
                " JOIN sponsorLikeTable ON " +
                "sponsorTable.spo_if = " +
                "sponsorLikeTable.spolk_id AND sponsorLikeTable.spolk_status != 2";

        // With no categories, only the title and event filters apply.
        if (categorues.equals("")) {
            selectQuery += " WHERE ( spo_title LIKE '%" + escapedSearchWord + "%' "
                    + " AND " + StaticResources.B_SPONSOR_EVENTID + "=" + sqlLiteral(eventId) + " )";
        } else {
            selectQuery += " WHERE (spo_title LIKE '%" + escapedSearchWord + "%' "
                    + " AND spo_categoryId IN (" + sqlLiteralList(categorues) + ")"
                    + " AND " + StaticResources.B_SPONSOR_EVENTID + "=" + sqlLiteral(eventId) + ")";
        }

        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.rawQuery(this, selectQuery, cidatabase);
    }

    /**
     * Same join as the search variant but without a title filter: liked sponsors of the event,
     * optionally limited to the comma-separated category ids.
     */
    public ArrayList<Sponsor> getFavsSponsorsByCategories(String eventId, String categorues) {
        // A like waiting to be deleted (status 2, set offline) is no longer a favourite.
        String selectQuery = "SELECT DISTINCT * FROM sponsorTable" +
                " JOIN sponsorLikeTable ON " +
                "sponsorTable.spo_if = " +
                "sponsorLikeTable.spolk_id AND sponsorLikeTable.spolk_status != 2";
        if (categorues.equals("")) {
            selectQuery += " WHERE " + StaticResources.B_SPONSOR_EVENTID + "=" + sqlLiteral(eventId);
        } else {
            selectQuery += " WHERE (" +
                    "spo_categoryId IN (" + sqlLiteralList(categorues) + ")" +
                    " AND " + StaticResources.B_SPONSOR_EVENTID + "=" + sqlLiteral(eventId) + ")";

        }
        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.rawQuery(this, selectQuery, cidatabase);
    }
}
