/*
 * Keeps an event's exhibitor data in a local SQLite database and reads it back as model objects.
 * The stored data covers exhibitors, the categories each is linked to, stand staff, visited
 * exhibitors, and the filter groups and categories a user can pick from. getInstance must run
 * first, because it sets the static helper that every other method opens its database through. The
 * bulk insert methods clear an event's old rows when given data, then write the new rows inside a
 * transaction. The query methods build raw SQL strings, open the database, read a cursor into
 * models and close the database again.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Dupla;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.ExhibitorCategory;
import com.jalnono.eccore.model.ExhibitorFilter;
import com.jalnono.eccore.model.ExhibitorGroup;
import com.jalnono.eccore.model.ExhibitorVisited;
import com.jalnono.eccore.model.StaffMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ORMExhibitor extends ORMbase implements DatabaseOperation, IORM {
    /**
     * The single shared instance. The private constructor means callers can only reach it through
     * getInstance.
     */
    private static ORMExhibitor ourInstance = new ORMExhibitor();
    /**
     * Replaced on every getInstance call, so every method uses the helper from the most recent
     * call. It is null until getInstance has run once.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Shared by all methods, including nested ones. Each method reassigns this field when it opens
     * the database and closes it in its own finally block. For that reason, callers such as
     * getExhibitorsList fetch helper results (visited ids, filter categories) before opening their
     * own handle, so the helper's close cannot cut off the outer query.
     */
    private static SQLiteDatabase cidatabase;
    /**
     * Select list for the DISTINCT join queries. It lists exhibitorTable's columns in the same
     * order as create, so cursor indices 0 to 21 mean the same thing as with SELECT *; the
     * numbering in the trailing comments is one higher than those indices. ex_id and the event id
     * column carry the table prefix so they resolve to exhibitorTable once other tables are
     * joined.
     */
    String exhibitorColumns = "ex_first_name" + " ," 				//1
            + "ex_last_name" + " ," 			//2
            + "ex_role" + " ," 				//3
            + "ex_company" + " ,"        	//4
            + "ex_photo_url" + " ,"       	//5
            + "ex_email" + " ,"           	//6
            + "exhibitorTable.ex_id" + " ," 				//7
            + "ex_type" + " ,"            	//8
            + "exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " ," 				//9
            + "ex_language" + " ,"        	//10
            + "ex_translation_of" + " ,"  	//11
            + "ex_porder" + " ,"          	//12
            + "ex_numsession" + " ,"      	//13
            + "ex_description" + " ,"     	//14
            + "ex_rate" + " ,"            	//15
            + "ex_twitter" + " ,"         	//16
            + "ex_linkedin" + " ,"        	//17
            + "ex_youtube" + " ,"         	//18
            + "ex_instagram" + " ,"       	//19
            + "ex_stand" + " ,"           	//20
            + "link" + " ,"               	//21
            + "qr" + " ";                 	//22

    private ORMExhibitor() {
    }

    /**
     * Returns the shared instance after wiring it to a fresh helper for the given context. Call it
     * before any other method, since none of them set dbHelper.
     */
    public static ORMExhibitor getInstance(Context ctx) {
        dbHelper = (new DatabaseHandler(ctx)).getHelper();
        return ourInstance;
    }

    @Override
    public boolean insert(Object t) {
        return false;
    }

    @Override
    public boolean update(Object t) {
        return false;
    }

    @Override
    public boolean delete(Object t) {
        return false;
    }

    @Override
    public Object getById(String t) {
        return null;
    }

    @Override
    public boolean deleteById(Object t, long id) {
        return false;
    }

    @Override
    public Object[] getValuesAsArray(Object t) {
        return null;
    }

    @Override
    public void create(SQLiteDatabase db) {
        // Creates six tables. Every exhibitor query depends on this column order: index 0 is
        // ex_first_name, 6 is ex_id, 8 is the event id column and 21 is qr. ex_id carries no key
        // or unique constraint, so one id can appear in several rows, for example once per event.
        db.execSQL("create table " + "exhibitorTable"
                + " ("
                + "ex_first_name VARCHAR,"
                + "ex_last_name VARCHAR,"
                + "ex_role VARCHAR,"
                + "ex_company VARCHAR,"
                + "ex_photo_url VARCHAR,"
                + "ex_email VARCHAR,"
                + "ex_id VARCHAR,"
                + "ex_type VARCHAR,"
                + StaticResources.B_EXHIBITOR_EVENT_ID + " VARCHAR,"
                + "ex_language VARCHAR,"
                + "ex_translation_of VARCHAR,"
                + "ex_porder VARCHAR,"
                + "ex_numsession VARCHAR,"
                + "ex_description VARCHAR,"
                + "ex_rate VARCHAR,"
                + "ex_twitter VARCHAR,"
                + "ex_linkedin VARCHAR,"
                + "ex_youtube VARCHAR,"
                + "ex_instagram VARCHAR,"
                + "ex_stand VARCHAR,"
                + "link VARCHAR,"
                + "qr VARCHAR"
                + ")");

        // Link table holding one row per exhibitor and category pair. excpid holds the exhibitor's
        // ex_id and excpcategoryId the category id, scoped by event.
        db.execSQL("create table " + "exhibitorCategoryTable"
                + " ("
                + "excpid VARCHAR,"
                + "excpcategoryId VARCHAR,"
                + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + " VARCHAR"
                + ")");

        // exv_exhibitorsvisitedId is the primary key of the whole table, not per event. Inserting
        // an id that is already stored fails whatever the event column holds.
        db.execSQL("create table " + "exhibitorsVisitedTable"
                + " ("
                + StaticResources.B_EXHIBITOR_VISITED_EVENT_ID + " VARCHAR,"
                + "exv_exhibitorsvisitedId VARCHAR PRIMARY KEY ,"
                + "exv_date VARCHAR"
                + ")");

        // Filter groups per event. Cursor index 1 is the group id and index 2 is the group name,
        // which the group readers below rely on.
        db.execSQL("create table " + "ExhibitorsFilterGroup"
                + " ("
                + StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " VARCHAR,"
                + "exfgroupId VARCHAR,"
                + "exfname VARCHAR"
                + ")");

        // Filter categories per event. Cursor index 1 is the group id, 2 the category id, 3 the
        // name and 4 the description.
        db.execSQL("create table " + "ExhibitorsFilterCategory"
                + " ("
                + StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " VARCHAR,"
                + "exct_groupId VARCHAR,"
                + "exct_categoryId VARCHAR,"
                + "exct_name VARCHAR,"
                + "exct_descripcion VARCHAR"
                + ")");

        // Staff rows are tied to an exhibitor through staff_stand_id, which holds the exhibitor's
        // ex_id. The user and attendee ids are the only INT columns; getStandStaffMembers reads
        // them with getInt.
        db.execSQL("create table " + "exhibitorStaffTable"
                + " ("
                + "staff_event_id" + " VARCHAR,"
                + "staff_stand_id" + " VARCHAR,"
                + "staff_email" + " VARCHAR,"
                + "staff_user_id" + " INT,"
                + "staff_attendee_id" + " INT,"
                + "staff_status" + " VARCHAR,"
                + "staff_photo_url" + " VARCHAR,"
                + "staff_first_name" + " VARCHAR,"
                + "staff_last_name" + " VARCHAR,"
                + "staff_company" + " VARCHAR,"
                + "staff_role" + " VARCHAR"
                + ")");
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object toInsert) {
        return null;
    }

    @Override
    public void printErrorLog(String methodString) {

    }


    /**
     * Writes each exhibitor together with its staff rows and category links. When clear is true
     * and the list has items, it first removes the event's existing rows from the exhibitor,
     * category link and staff tables, so one full sync replaces the event's data.
     */
    public void insertExhibitorList(List<Exhibitor> exhibitorList, boolean clear, String eventId) {
        ContentValues initialValues = null;
        ContentValues staffValues = null;
        ContentValues valuesExhibitorCategory = null;

        // Android's getReadableDatabase usually hands back the same writable database as
        // getWritableDatabase. The deletes and inserts below use this handle.
        cidatabase = dbHelper.getReadableDatabase();

        // The event's old data is only cleared when the list is non-empty. An empty or null list
        // therefore leaves the stored exhibitors untouched instead of wiping them. The deletes run
        // before the transaction starts.
        if (exhibitorList != null && exhibitorList.size() > 0 && clear) {
            cidatabase.delete("exhibitorTable", StaticResources.B_EXHIBITOR_EVENT_ID + " = ?",
                    new String[]{eventId});


            cidatabase.delete("exhibitorCategoryTable", StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + " = ?",
                    new String[]{eventId});

            cidatabase.delete("exhibitorStaffTable", "staff_event_id = ?", new String[]{eventId});


        }
        try {
            // The whole loop runs in one transaction, so many rows go in with a single commit
            // instead of one per insert.
            cidatabase.beginTransaction();
            // A null list throws here. The exception is caught by the generic catch below, so
            // nothing is inserted and the caller sees no error.
            for (Exhibitor exhibitor : exhibitorList) {
                initialValues = new ContentValues();
                // Made once per exhibitor and reused for each of its staff members. Every key is
                // overwritten on each pass, so each insert carries only the current member's
                // values.
                staffValues = new ContentValues();
                valuesExhibitorCategory = new ContentValues();

                initialValues.put("ex_company", exhibitor.getCompany());
                initialValues.put("ex_email", exhibitor.getEmail());
                initialValues.put(StaticResources.B_EXHIBITOR_EVENT_ID, eventId);
                initialValues.put("ex_first_name", exhibitor.getName());
                initialValues.put("ex_id", exhibitor.getId());
                initialValues.put("ex_language", exhibitor.getLanguaje());
                initialValues.put("ex_last_name", exhibitor.getLast_name());
                initialValues.put("ex_porder", exhibitor.getOrder());
                initialValues.put("ex_photo_url", exhibitor.getPhoto_url());
                initialValues.put("ex_role", exhibitor.getRole());
                initialValues.put("ex_description", exhibitor.getDescription());
                initialValues.put("ex_rate", exhibitor.getRate());
                initialValues.put("ex_twitter", exhibitor.getTwitter());
                initialValues.put("ex_linkedin", exhibitor.getLinkedin());
                initialValues.put("ex_youtube", exhibitor.getYoutube());

                initialValues.put("ex_instagram", exhibitor.getInstagram());
                initialValues.put("ex_stand", exhibitor.getStand());
                initialValues.put("link", exhibitor.getLink());
                initialValues.put("qr", exhibitor.getQrCode());

                List<StaffMember> staffMemberList = exhibitor.getStaffMembers();
                if (staffMemberList != null && staffMemberList.size() > 0) {
                    for (StaffMember staffMember : staffMemberList) {
                        staffValues.put("staff_event_id", eventId);
                        staffValues.put("staff_stand_id", exhibitor.getId());
                        staffValues.put("staff_email", staffMember.getEmail());
                        staffValues.put("staff_user_id", Integer.valueOf(staffMember.getUserId()));
                        staffValues.put("staff_attendee_id", Integer.valueOf(staffMember.getAttendeeId()));
                        staffValues.put("staff_status", staffMember.getStatus());
                        staffValues.put("staff_photo_url", staffMember.getPhotoUrl());
                        staffValues.put("staff_first_name", staffMember.getFirstName());
                        staffValues.put("staff_last_name", staffMember.getLastName());
                        staffValues.put("staff_company", staffMember.getCompany());
                        staffValues.put("staff_role", staffMember.getRole());


                        // insertOrThrow raises on failure instead of returning -1. The catch block
                        // then ends the whole loop, so the current exhibitor and every later one
                        // are skipped.
                        cidatabase.insertOrThrow("exhibitorStaffTable", null, staffValues);
                    }
                }

                List<String> categoryIdList = exhibitor.getCategories();

                if (categoryIdList != null && categoryIdList.size() > 0) {
                    for (String idOfList : categoryIdList) {
                        // All three keys are put again for every category id. For categories 3 and
                        // 9 of exhibitor 42, this writes two link rows, (42, 3) and (42, 9).
                        valuesExhibitorCategory.put("excpid", exhibitor.getId());
                        valuesExhibitorCategory.put("excpcategoryId", idOfList);
                        valuesExhibitorCategory.put(StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID, eventId);
                        cidatabase.insertOrThrow("exhibitorCategoryTable", null, valuesExhibitorCategory);
                    }
                }
                // The exhibitor row is inserted after its staff and category rows. If one of those
                // inserts throws first, the exhibitor row itself is never written.
                cidatabase.insertOrThrow("exhibitorTable", null, initialValues);
            }

        } catch (Exception ie) {
            // Any exception is only printed and not rethrown. The method returns normally either
            // way, so callers cannot tell a partial write from a full one.
            Utils.printMessage(ie.getMessage());
            System.out.println(ie);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }

        }
    }

    /**
     * Records one visited exhibitor for the event, with an empty visit date. The visited id is the
     * table's primary key, so recording an already stored id makes insertOrThrow throw a
     * constraint error. That error is caught and logged, and the existing row stays as it is.
     */
    public void insertExhibitorVisitedList(String exhibitorVisited, String eventId) {
        ContentValues valuesExhibitorVisited = null;
        cidatabase = dbHelper.getReadableDatabase();
        try {
            cidatabase.beginTransaction();
            valuesExhibitorVisited = new ContentValues();
            // A visit recorded here carries no timestamp, unlike rows from the list variant, which
            // store getVisitedAt.
            valuesExhibitorVisited.put("exv_date", "");
            valuesExhibitorVisited.put(StaticResources.B_EXHIBITOR_VISITED_EVENT_ID, eventId);
            valuesExhibitorVisited.put("exv_exhibitorsvisitedId", exhibitorVisited);
            cidatabase.insertOrThrow("exhibitorsVisitedTable", null, valuesExhibitorVisited);
        } catch (Exception ie) {
            Utils.printMessage(ie.getMessage());
            System.out.println(ie);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }

        }
    }


    /**
     * Replaces the event's visited list with the given one. The event's old rows are removed only
     * when the list is non-empty, so an empty list keeps what is stored.
     */
    public void insertExhibitorVisitedList(List<ExhibitorVisited> exhibitorVisitedList, String eventId) {
        ContentValues valuesExhibitorVisited = null;
        cidatabase = dbHelper.getReadableDatabase();
        if (exhibitorVisitedList != null && exhibitorVisitedList.size() > 0) {
            cidatabase.delete("exhibitorsVisitedTable", StaticResources.B_EXHIBITOR_VISITED_EVENT_ID + " = ?",
                    new String[]{eventId});
        }


        try {
            cidatabase.beginTransaction();
            // A null list throws inside the try and is swallowed by the catch, so nothing is
            // written. Two entries with the same exhibitor id clash on the primary key, and the
            // loop stops at the second one.
            for (ExhibitorVisited ex : exhibitorVisitedList) {
                valuesExhibitorVisited = new ContentValues();
                new ContentValues();
                valuesExhibitorVisited.put("exv_date", ex.getVisitedAt());
                valuesExhibitorVisited.put(StaticResources.B_EXHIBITOR_VISITED_EVENT_ID, eventId);
                valuesExhibitorVisited.put("exv_exhibitorsvisitedId", ex.getExhibitorId());
                cidatabase.insertOrThrow("exhibitorsVisitedTable", null, valuesExhibitorVisited);
            }
        } catch (Exception ie) {
            Utils.printMessage(ie.getMessage());
            System.out.println(ie);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }

        }
    }

    /**
     * Replaces the event's filter groups and categories. The deletes happen only when
     * exhibitorFilter is non-null, and the groups are written before the categories.
     */
    public void insertExhibitorFilterList(ExhibitorFilter exhibitorFilter, String eventId) {
        cidatabase = dbHelper.getWritableDatabase();
        if (exhibitorFilter != null) {
            cidatabase.delete("ExhibitorsFilterGroup", StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " = ?",
                    new String[]{eventId});

            cidatabase.delete("ExhibitorsFilterCategory", StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " = ?",
                    new String[]{eventId});
        }

        ContentValues valuesExhibitorFilterGroup = null;
        ContentValues valuesExhibitorFilterCategory = null;
        try {
            cidatabase.beginTransaction();
            // A null filter, or a null group or category list, throws here or in the loops below.
            // The generic catch absorbs it; with a null category list, the groups are already
            // inserted and the categories are not.
            List<ExhibitorGroup> exhibitorFilterGroupList = exhibitorFilter.getGroups();
            List<ExhibitorCategory> exhibitorFilterCategoryList = exhibitorFilter.getCategories();
            for (ExhibitorGroup eg : exhibitorFilterGroupList) {
                valuesExhibitorFilterGroup = new ContentValues();
                valuesExhibitorFilterGroup.put(StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID, eventId);
                valuesExhibitorFilterGroup.put("exfname", eg.getName());
                valuesExhibitorFilterGroup.put("exfgroupId", eg.getGroupId());
                cidatabase.insertOrThrow("ExhibitorsFilterGroup", null, valuesExhibitorFilterGroup);
            }
            // The description is stored in exct_descripcion, at cursor index 4 of
            // ExhibitorsFilterCategory rows.
            for (ExhibitorCategory eg : exhibitorFilterCategoryList) {
                valuesExhibitorFilterCategory = new ContentValues();
                valuesExhibitorFilterCategory.put(StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID, eventId);
                valuesExhibitorFilterCategory.put("exct_groupId", eg.getGroupId());
                valuesExhibitorFilterCategory.put("exct_name", eg.getName());
                valuesExhibitorFilterCategory.put("exct_categoryId", eg.getCategoryId());
                valuesExhibitorFilterCategory.put("exct_descripcion", eg.getDescription());
                cidatabase.insertOrThrow("ExhibitorsFilterCategory", null, valuesExhibitorFilterCategory);
            }
        } catch (Exception ie) {
            Utils.printMessage(ie.getMessage());
            System.out.println(ie);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }

        }
    }

    @Override
    public Integer countByField() {

        return null;
    }

    @Override
    public Integer countByEventByField(String s, String s1) {
        return null;
    }

    /**
     * Returns the event's exhibitors, narrowed by visit state according to type. No search text or
     * category filter is applied.
     */
    public ArrayList<Exhibitor> getExhibitorsList(String eventId, int type) {
        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();

        // Fetched before this method opens its own database handle, because getExhibitorsVisitedId
        // opens and closes the shared cidatabase itself.
        String listVisited = toSqlList(getExhibitorsVisitedId(eventId));
        String visitedCriteria = "";

        // 0: all, 1: visited only, 2: not visited only
        switch (type) {
            case 0:
                visitedCriteria = "";
                break;
            case 1:
                // With visited ids 12 and 15, this appends " AND exhibitorTable.ex_id IN ('12',
                // '15')". With no visits the list is "()", which SQLite accepts: IN () matches
                // nothing, so type 1 then returns an empty list.
                visitedCriteria = " AND exhibitorTable.ex_id IN " + listVisited;
                break;
            case 2:
                // With no visits, NOT IN () matches every row, so type 2 returns all of the
                // event's exhibitors.
                visitedCriteria = " AND exhibitorTable.ex_id NOT IN " + listVisited;
                break;
            // Any type other than 1 or 2 behaves like 0 and applies no visit filter.
            default:
                visitedCriteria = "";
                break;

        }
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            // The visit criterion sits inside the parentheses and is ANDed with the event match,
            // so it can only narrow the event's rows.
            String sqlExhibitors = "SELECT  * " +
                    " FROM exhibitorTable WHERE (" + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId) + visitedCriteria + ")";
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            // moveToFirst returns false on an empty result, so an event with no exhibitors takes
            // the else branch.
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    // The indices follow the create column order: 0 first name, 1 last name, 2
                    // role, 3 company, 4 photo url, 5 email, 6 ex_id, 7 type, 8 event id, 9
                    // language, and so on through 21 qr. Adding or reordering columns in create
                    // would shift every constructor argument here.
                    Exhibitor exhibitorObject = new Exhibitor(cursor.getString(0),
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
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21));
                    exhibitorList.add(exhibitorObject);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorList = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            exhibitorList = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            exhibitorList = new ArrayList<>();

        } finally {
            // Runs on every path, so the shared handle and the cursor are released even after a
            // caught SQL error.
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorList;
    }

    /**
     * Same as getExhibitorsList(eventId, type), with a further requirement that the stand, first
     * name or company contains searchWord.
     */
    public ArrayList<Exhibitor> getExhibitorsListVisitedBySearchWord(String eventId, int type, String searchWord) {

        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();

        String listVisited = toSqlList(getExhibitorsVisitedId(eventId));
        String visitedCriteria = "";

        // 0: all, 1: visited only, 2: not visited only
        switch (type) {
            case 0:
                visitedCriteria = "";
                break;
            case 1:
                visitedCriteria = " AND exhibitorTable.ex_id IN " + listVisited;
                break;
            case 2:
                visitedCriteria = " AND exhibitorTable.ex_id NOT IN " + listVisited;
                break;
            default:
                visitedCriteria = "";
                break;
        }

        // Single quotes are doubled so the word can sit inside the quoted pattern. For example,
        // Mc'Kay becomes the literal '%Mc''Kay%'. A % or _ typed by the user still acts as a LIKE
        // wildcard.
        String likeWord = escapeQuotes(searchWord);
        // The three LIKE tests are wrapped in their own parentheses so their ORs apply only among
        // themselves and do not widen the event and visit conditions.
        String sqlExhibitors = "SELECT   * FROM exhibitorTable  WHERE (exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId) + visitedCriteria + " AND ( ex_stand LIKE '%" + likeWord + "%'  OR ex_first_name LIKE '%" + likeWord + "%' OR  ex_company LIKE '%" + likeWord + "%' ))";

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    Exhibitor exhibitorObject = new Exhibitor(cursor.getString(0),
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
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21));
                    exhibitorList.add(exhibitorObject);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorList = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            exhibitorList = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            exhibitorList = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorList;
    }

    /**
     * Searches the event's exhibitors by text in the stand, first name and company. searchWord
     * must be non-null, since equals is called on it before any try block.
     */
    public ArrayList<Exhibitor> getExhibitorsListBySearchWord(String searchWord, String eventId, HashMap<String, ArrayList<String>> filterQuery) {
        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();
        if (searchWord.equals("")) {
            // An empty word hands off to the four-argument getExhibitorsList with an empty
            // orFilterQuery. That leaves its count of selected ids at 0, so filterQuery is never
            // applied there, and every exhibitor of the event is returned.
            return getExhibitorsList(eventId, filterQuery, "", "");
        }

        String likeWord = escapeQuotes(searchWord);
        String sqlExhibitors;
        if (!searchWord.equals("")) {
            // With a non-empty word, only the event and text conditions apply; filterQuery plays
            // no part in this query.
            sqlExhibitors = "SELECT   * FROM exhibitorTable  WHERE (exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId) + " AND ( ex_stand LIKE '%" + likeWord + "%'  OR ex_first_name LIKE '%" + likeWord + "%' OR  ex_company LIKE '%" + likeWord + "%' ))";
        } else {
            if (searchWord.equals("")) {
                sqlExhibitors = "SELECT   * FROM exhibitorTable  WHERE (exhibitorTable.eventId = " + quote(eventId) + ")";
            } else {
                sqlExhibitors = "SELECT   * FROM exhibitorTable  WHERE (exhibitorTable.eventId = " + quote(eventId) + " AND ( stand LIKE '%" + likeWord + "%'   OR   first_name LIKE '%" + likeWord + "%' OR  company LIKE '%" + likeWord + "%' ))";
            }
        }
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    Exhibitor exhibitorObject = new Exhibitor(cursor.getString(0),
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
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21));
                    exhibitorList.add(exhibitorObject);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorList = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            exhibitorList = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            exhibitorList = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorList;
    }

    /**
     * Returns the event's exhibitors, optionally limited by a text search and by categories
     * grouped in filterQuery. The category filter is used only when orFilterQuery names at least
     * one id.
     */
    public ArrayList<Exhibitor> getExhibitorsList(String eventId, HashMap<String, ArrayList<String>> filterQuery, String orFilterQuery, String searchWord) {
        String textSearch = "";
        // A blank or whitespace-only word adds no text condition. A word with content is used
        // untrimmed.
        if (searchWord != null && !searchWord.trim().equals("")) {
            String likeWord = escapeQuotes(searchWord);
            textSearch = " AND ( ex_stand LIKE '%" + likeWord + "%'  OR ex_first_name LIKE '%" + likeWord + "%' OR  ex_company LIKE '%" + likeWord + "%' )";
        }
        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();
        getFilterCategoryList(eventId);
        int encontrados = 0;
        // orFilterQuery must be non-null, because replace is called on it first. For example,
        // "[12, 15]" becomes "12, 15", then "12,15" after the spaces go, which splits into two
        // ids, so encontrados is 2.
        orFilterQuery = orFilterQuery.replace("[", "").replace("]", "");
        if (orFilterQuery != null && !orFilterQuery.equals("")) {
            // Only the count of these ids matters below. The category ids that actually filter
            // come from filterQuery.
            String[] spr = orFilterQuery.replace(" ", "").split(",");
            List<String> catIdList = null;
            if (spr.length > 0) {
                catIdList = new ArrayList<String>(Arrays.asList(spr));
                encontrados = catIdList.size();
            }
        }
        // The unfiltered query. It is kept only when the category branch is not taken, and then
        // gets textSearch appended in the else below.
        String sqlExhibitors = "SELECT  *  FROM exhibitorTable WHERE " + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId);
        if (filterQuery != null && !filterQuery.equals("") && encontrados > 0) {
            // DISTINCT is needed because the join yields one row per matching category link.
            // Without it, an exhibitor linked to categories 3 and 9 would appear twice when both
            // are selected. The join also requires the link's event to equal the exhibitor's.
            String joins = "SELECT    DISTINCT " + exhibitorColumns + "   FROM exhibitorTable" +
                    " INNER JOIN exhibitorCategoryTable ON (exhibitorTable.ex_id=exhibitorCategoryTable.excpid AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + "=exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + "  ) ";

            // filterBase leaves the WHERE parenthesis open. Each group's part closes it after
            // adding its own category condition.
            String filterBase = joins +
                    " WHERE (  exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + " = " + quote(eventId) + String.valueOf(textSearch) + "";
            // One query per filter group; INTERSECT keeps exhibitors matching every group
            sqlExhibitors = "";
            // HashMap iteration order is unspecified, which does not matter here because INTERSECT
            // gives the same rows in any order of its parts.
            Iterator it = filterQuery.keySet().iterator();
            int cont = 0;
            while (it.hasNext()) {
                String key = (String) it.next();
                ArrayList<String> list = filterQuery.get(key);
                String orID = "";
                // A group with an empty id list adds no category condition. Its part then matches
                // any exhibitor that has at least one category link in the event.
                if (list.size() > 0) {
                    String orConditions = "";
                    Iterator i = list.iterator();
                    while (i.hasNext()) {
                        String catId = (String) i.next();
                        // Each id is followed by " OR ", so the chain is closed by repeating the
                        // first id. For ids 1 and 2 the result is "= '1' OR = '2' OR = '1'", which
                        // matches the same rows as "= '1' OR = '2'".
                        orConditions += " exhibitorCategoryTable.excpcategoryId = " + quote(catId) + " OR ";
                    }
                    orConditions += " exhibitorCategoryTable.excpcategoryId = " + quote(list.get(0));
                    orID = " AND ( " + orConditions + ") ";
                }
                sqlExhibitors += filterBase + orID + ")";
                // INTERSECT is placed between the parts but not after the last one. With groups
                // A→[1] and B→[7], the query is "part(A) INTERSECT part(B)", keeping exhibitors
                // linked to 1 and also to 7.
                if (cont != filterQuery.size() - 1) {
                    sqlExhibitors += " INTERSECT ";
                }
                cont++;
            }
            System.out.println("SQL DB " + sqlExhibitors);

        } else {
            sqlExhibitors += textSearch;
        }

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    Exhibitor exhibitorObject = new Exhibitor(cursor.getString(0),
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
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21));
                    exhibitorList.add(exhibitorObject);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorList = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            exhibitorList = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            exhibitorList = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorList;
    }

    /**
     * Returns the event's exhibitors filtered by visit state (type), text and categories. The
     * category filter is skipped when the user selected every category of the event, or none.
     */
    public ArrayList<Exhibitor> getExhibitorsListVisited(String searchWord, String eventId, HashMap<String, ArrayList<String>> filterQuery, String spaceReplaces, int type) {
        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();
        // The total number of filter categories stored for the event, compared below with the
        // number the user selected.
        ArrayList<String> filIdList = getFilterCategoryList(eventId);
        int encontradosTotalDB = filIdList.size();
        int encontrados = 0;
        // Only the number of comma-separated entries is used, so the brackets are not stripped
        // here. For example, "[12, 15]" becomes "[12,15]" and splits into two entries, and
        // encontrados is 2 either way.
        if (spaceReplaces != null && !spaceReplaces.equals("") && !spaceReplaces.equals("[]")) {
            spaceReplaces = spaceReplaces.replace(" ", "");
            String[] spr = spaceReplaces.split(",");

            List<String> catIdList = null;
            if (spr.length > 0) {
                catIdList = new ArrayList<String>(Arrays.asList(spr));
                encontrados = catIdList.size();
            }
        }
        // Fetched before this method opens its handle, because the helper opens and closes the
        // shared cidatabase itself.
        String listVisited = toSqlList(getExhibitorsVisitedId(eventId));
        String visitedCriteria = "";

        // 0: all, 1: visited only, 2: not visited only
        switch (type) {
            case 0:
                visitedCriteria = "";
                break;
            case 1:
                // Unlike the other type switches, the criterion here is a prefix ending in " AND
                // ". It goes in front of the event condition in both the plain and the joined
                // queries.
                visitedCriteria = "exhibitorTable.ex_id IN " + listVisited + " AND ";
                break;
            case 2:
                visitedCriteria = "exhibitorTable.ex_id NOT IN " + listVisited + " AND ";
                break;
            default:
                visitedCriteria = "";
                break;

        }

        // Used when no text and no category filter apply. Both visit criterion and event match sit
        // inside one pair of parentheses.
        String sqlExhibitors = "SELECT  *  FROM exhibitorTable WHERE (" + visitedCriteria + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId) + ")";
        String textSearch = "";
        if (searchWord != null && !searchWord.equals("")) {
            String likeWord = escapeQuotes(searchWord);
            textSearch = " AND ( ex_stand LIKE '%" + likeWord + "%'  OR ex_first_name LIKE '%" + likeWord + "%' OR  ex_company LIKE '%" + likeWord + "%' )";

            // With a word, the plain query is rebuilt with the three LIKE tests. textSearch is
            // kept separately for the per-group parts below.
            sqlExhibitors = "SELECT   * FROM exhibitorTable  WHERE (" + visitedCriteria + " exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId) + " AND ( ex_stand LIKE '%" + likeWord + "%'  OR ex_first_name LIKE '%" + likeWord + "%' OR  ex_company LIKE '%" + likeWord + "%' ))";
        }
        // Choosing all categories counts as no filter. If the event has 5 categories and all 5 are
        // selected, encontradosTotalDB equals encontrados, and the plain query from above runs
        // instead of the join.
        if (filterQuery != null && !filterQuery.equals("") && encontradosTotalDB != encontrados && encontrados > 0) {
            String joins = "SELECT    DISTINCT " + exhibitorColumns + "   FROM exhibitorTable" +
                    " INNER JOIN exhibitorCategoryTable ON (exhibitorTable.ex_id = exhibitorCategoryTable.excpid AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + "=exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + "  )";

            // visitedCriteria is repeated in every INTERSECT part. Each part therefore applies the
            // visit filter itself, and the intersection inherits it.
            String filterBase = joins +
                    "  WHERE ( " + visitedCriteria + " exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + " = " + quote(eventId);
            // One query per filter group; INTERSECT keeps exhibitors matching every group
            sqlExhibitors = "";
            Iterator it = filterQuery.keySet().iterator();
            int cont = 0;
            while (it.hasNext()) {
                String key = (String) it.next();
                ArrayList<String> list = filterQuery.get(key);
                String orID = "";
                if (list.size() > 0) {
                    String orConditions = "";
                    Iterator i = list.iterator();
                    while (i.hasNext()) {
                        String catId = (String) i.next();
                        orConditions += " exhibitorCategoryTable.excpcategoryId = " + quote(catId) + " OR ";
                    }
                    orConditions += " exhibitorCategoryTable.excpcategoryId = " + quote(list.get(0));
                    orID = " AND ( " + orConditions + ") ";
                }
                // The text condition is added to every part, so all parts apply it before they are
                // intersected.
                sqlExhibitors += filterBase + orID + textSearch + ")";
                if (cont != filterQuery.size() - 1) {
                    sqlExhibitors += " INTERSECT ";
                }
                cont++;
            }
            System.out.println("SQL DB " + sqlExhibitors);

        }

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    Exhibitor exhibitorObject = new Exhibitor(cursor.getString(0),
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
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21));
                    exhibitorList.add(exhibitorObject);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorList = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            exhibitorList = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            exhibitorList = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorList;
    }

    /**
     * Returns the category ids stored for the event, in cursor order. It returns an empty list
     * when there are none or when a SQL error is caught.
     */
    public ArrayList<String> getFilterCategoryList(String eventId) {
        ArrayList<String> list = new ArrayList<>();

        String sqlExhibitors = "SELECT  ExhibitorsFilterCategory.exct_categoryId  FROM ExhibitorsFilterCategory WHERE " + StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " = " + quote(eventId);
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            list = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getFilterCat data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            list = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the raw visited exhibitor ids for the event. Callers turn them into an IN list with
     * toSqlList, and the list is empty when nothing was visited.
     */
    public ArrayList<String> getExhibitorsVisitedId(String eventId) {
        ArrayList<String> exhibitorVisitedList = new ArrayList<>();
        String sql = "SELECT  exv_exhibitorsvisitedId FROM exhibitorsVisitedTable WHERE (" + StaticResources.B_EXHIBITOR_VISITED_EVENT_ID + " = " + quote(eventId) + ")";
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    exhibitorVisitedList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorVisitedList = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            exhibitorVisitedList = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            exhibitorVisitedList = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return exhibitorVisitedList;
    }

    /**
     * Counts the event's visited rows by parsing the single COUNT value from the first row. It
     * stays 0 when the cursor is empty or a SQL error is caught.
     */
    public int getExhibitorsVisitedCount(String eventId) {
        int count = 0;
        String sql = "SELECT COUNT  (*)  FROM exhibitorsVisitedTable WHERE " + StaticResources.B_EXHIBITOR_VISITED_EVENT_ID + " = " + quote(eventId);
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                count = Integer.parseInt(cursor.getString(0));
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    /**
     * Counts the event's exhibitor rows the same way, returning 0 on an empty cursor or a caught
     * SQL error.
     */
    public int getExhibitorsCount(String eventId) {
        int count = 0;
        String sql = "SELECT COUNT" + "  (*) " + " FROM exhibitorTable"
                + " WHERE " + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId);
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                count = Integer.parseInt(cursor.getString(0));
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());


        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }


    /**
     * Maps each filter group id (cursor index 1) to its name (index 2). When two rows share a
     * group id, the later row's name replaces the earlier one.
     */
    public HashMap<String, String> getExhibitorsFilterGroupListHM(String eventId) {
        ArrayList<ExhibitorGroup> list = new ArrayList<>();
        HashMap<String, String> list2 = new HashMap<>();

        String sqlExhibitors = "SELECT  *  FROM ExhibitorsFilterGroup WHERE " + StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " = " + quote(eventId);
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    list2.put(cursor.getString(1), cursor.getString(2));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            list = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getFilterGroups data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            list = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list2;
    }

    /**
     * Returns one Dupla per group row, holding the group id and then the name, in cursor order.
     * Unlike the map variant, it keeps rows with duplicate ids.
     */
    public ArrayList<Dupla> getExhibitorsFilterGroupList(String eventId) {
        ArrayList<Dupla> list = new ArrayList<>();

        String sqlExhibitors = "SELECT  *  FROM ExhibitorsFilterGroup WHERE " + StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " = " + quote(eventId);
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    list.add(new Dupla(cursor.getString(1), cursor.getString(2)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            list = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getFilterGroups data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            list = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the group ids alone, in cursor order, taken from index 1 of each
     * ExhibitorsFilterGroup row.
     */
    public ArrayList<String> getExhibitorsFilterGroupIdList(String eventId) {
        ArrayList<String> list = new ArrayList<>();

        String sqlExhibitors = "SELECT  *  FROM ExhibitorsFilterGroup WHERE " + StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " = " + quote(eventId);
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    list.add(cursor.getString(1));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            list = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not alExhibitorFilterGroupIdList data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            list = new ArrayList<>();


        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Builds a map from each group id to Dupla pairs of category id and category name. The first
     * row seen for a group creates its list, and later rows for that group are appended, so the
     * order within a list follows the cursor.
     */
    public HashMap<String, ArrayList<Dupla>> getExhibitorsFilterCategoryListMS(String eventId) {
        ArrayList<Dupla> list = new ArrayList<>();
        HashMap<String, ArrayList<Dupla>> mapList = new HashMap<>();
        String sqlExhibitors = "SELECT  *  FROM ExhibitorsFilterCategory WHERE " + StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " = " + quote(eventId);
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    // Categories grouped by their filter group id
                    if (mapList.containsKey(cursor.getString(1))) {
                        ArrayList<Dupla> dList = mapList.get(cursor.getString(1));
                        dList.add(new Dupla(cursor.getString(2), cursor.getString(3)));
                    } else {
                        ArrayList<Dupla> tempList = new ArrayList<>();
                        tempList.clear();
                        tempList.add(new Dupla(cursor.getString(2), cursor.getString(3)));
                        mapList.put(cursor.getString(1), tempList);
                    }

                } while (cursor.moveToNext());
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            list = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getFilterGroups data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            list = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return mapList;
    }

    /**
     * Maps category id (index 2) to category name (index 3) for one group of the event. A repeated
     * category id keeps the last name read.
     */
    public HashMap<String, String> getExhibitorsFilterCategoryList(String groupId, String eventId) {
        ArrayList<Dupla> list = new ArrayList<>();
        HashMap<String, String> hList = new HashMap<>();
        String sqlExhibitors = "SELECT  *  FROM ExhibitorsFilterCategory WHERE (" + "exct_groupId" + " = " + quote(groupId) + " AND " + StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " = " + quote(eventId) + ")";
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    hList.put(cursor.getString(2), cursor.getString(3));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            list = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getFilterGroups data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            list = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return hList;
    }

    /**
     * Returns the staff of one stand for the event, matched on the exhibitor's ex_id as stored in
     * staff_stand_id.
     */
    public ArrayList<StaffMember> getStandStaffMembers(String eventId, String standId) {

        ArrayList<StaffMember> staffMembers = new ArrayList<>();
        String sql = "SELECT   * FROM " + "exhibitorStaffTable" + " WHERE " + "staff_event_id" + " = " + quote(eventId) + " AND " + "staff_stand_id" + " = " + quote(standId);
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Index 0 (event) and 1 (stand) are skipped. Email is index 2, the two ids are
                    // read as ints from 3 and 4, and status, photo, first name, last name, company
                    // and role follow from 5 to 10.
                    staffMembers.add(new StaffMember(cursor.getString(2), cursor.getInt(3), cursor.getInt(4), cursor.getString(5),
                            cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10)));

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                staffMembers = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            staffMembers = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            staffMembers = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }


        return staffMembers;
    }

    /**
     * Like getExhibitorsListVisited, but limited to exhibitors that have an exhibitorLikeTable row
     * whose exlk_status is not 2. The category filter again runs only when some but not all of the
     * event's categories are selected.
     */
    public ArrayList<Exhibitor> getMyFavsExhibitorListByCat(String eventId, HashMap<String, ArrayList<String>> filIdListHash, String spaceReplaces, String textSearch) {
        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();
        ArrayList<String> filIdList = getFilterCategoryList(eventId);
        int encontradosTotalDB = filIdList.size();
        int encontrados = 0;
        if (spaceReplaces != null && !spaceReplaces.equals("") && !spaceReplaces.equals("[]")) {
            spaceReplaces = spaceReplaces.replace(" ", "");
            String[] spr = spaceReplaces.split(",");

            List<String> catIdList = null;
            if (spr.length > 0) {
                catIdList = new ArrayList<String>(Arrays.asList(spr));
                encontrados = catIdList.size();
            }
        }

        // The event and status conditions live in the ON clause, and there is no WHERE.
        // exhibitorTable's columns come first in SELECT *, so indices 0 to 21 still map to the
        // exhibitor fields.
        String sqlExhibitors = "SELECT * FROM exhibitorTable JOIN exhibitorLikeTable ON exhibitorTable.ex_id = exhibitorLikeTable.exlk_id AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId) + " AND exlk_status != 2";
        if (filIdListHash != null && !filIdListHash.equals("") && encontradosTotalDB != encontrados && encontrados > 0) {
            String joins = "SELECT    DISTINCT " + exhibitorColumns + "   FROM exhibitorTable" +
                    " INNER JOIN exhibitorLikeTable ON (exhibitorTable.ex_id=exhibitorLikeTable.exlk_id AND exlk_status != 2 )" + " INNER JOIN exhibitorCategoryTable ON (exhibitorTable.ex_id=exhibitorCategoryTable.excpid AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + "=exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + "  ) ";


            // textSearch is reused: on entry it holds the user's word, and after this block it
            // holds the SQL clause that each INTERSECT part appends.
            if (textSearch != null && !textSearch.equals("")) {
                String likeWord = escapeQuotes(textSearch);
                textSearch = " AND ( ex_stand LIKE '%" + likeWord + "%'  OR ex_first_name LIKE '%" + likeWord + "%' OR  ex_company LIKE '%" + likeWord + "%' )";
            } else {
                textSearch = "";
            }
            // As in the other category queries, the WHERE parenthesis is left open and each
            // group's part closes it.
            String filterBase = joins +
                    " WHERE (  exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + " = " + quote(eventId) + String.valueOf(textSearch) + "";
            // One query per filter group; INTERSECT keeps exhibitors matching every group
            sqlExhibitors = "";
            Iterator it = filIdListHash.keySet().iterator();
            int cont = 0;
            while (it.hasNext()) {
                String key = (String) it.next();
                ArrayList<String> list = filIdListHash.get(key);
                String orID = "";
                if (list.size() > 0) {
                    String orConditions = "";
                    Iterator i = list.iterator();
                    while (i.hasNext()) {
                        String catId = (String) i.next();
                        orConditions += " exhibitorCategoryTable.excpcategoryId = " + quote(catId) + " OR ";
                    }
                    orConditions += " exhibitorCategoryTable.excpcategoryId = " + quote(list.get(0));
                    orID = " AND ( " + orConditions + ") ";
                }
                sqlExhibitors += filterBase + orID + ")";
                if (cont != filIdListHash.size() - 1) {
                    sqlExhibitors += " INTERSECT ";
                }
                cont++;
            }
        } else {
            // In this branch the LIKE tests are always added. An empty word gives '%%', which
            // matches any non-null value, so only rows where stand, first name and company are all
            // NULL are dropped.
            String likeWord = escapeQuotes(textSearch);
            sqlExhibitors = sqlExhibitors + " AND ( ex_stand LIKE '%" + likeWord + "%'  OR ex_first_name LIKE '%" + likeWord + "%' OR  ex_company LIKE '%" + likeWord + "%' )";
        }

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            cursor = cidatabase.rawQuery(sqlExhibitors, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    Exhibitor exhibitorObject = new Exhibitor(cursor.getString(0),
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
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21));
                    exhibitorList.add(exhibitorObject);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorList = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open 44 in database");
            exhibitorList = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            exhibitorList = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorList;
    }

    /**
     * Returns the event's visited ids as one string. The ids are not quoted: "12" and "15" give
     * "(12, 15)", and no rows give "()". Use toSqlList instead when quoted literals are needed.
     */
    public String getExhibitorsVisitedIdLis(String eventId) {
        List<String> listExhibitorCategory = new ArrayList<>();
        String sql = "SELECT  exv_exhibitorsvisitedId FROM exhibitorsVisitedTable WHERE (" + StaticResources.B_EXHIBITOR_VISITED_EVENT_ID + " = " + quote(eventId) + ")";
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {
                do {
                    listExhibitorCategory.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                listExhibitorCategory = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            listExhibitorCategory = new ArrayList<>();
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            listExhibitorCategory = new ArrayList<>();

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        // Formats the ids as an SQL list: (id1, id2, ...)
        return listExhibitorCategory.toString().replace("[", "(").replace("]", ")");
    }

    /**
     * Looks up the exhibitor whose qr column equals qrCode in the event. It returns only the first
     * matching row, or null when there is no match or a SQL error is caught.
     */
    public Exhibitor isExhibitorQrOnList(String qrCode, String eventId) {

        // qrCode goes through sqlEscapeString, which wraps it in single quotes and doubles any
        // embedded quote, the same as quote does for non-null values.
        String sql = "SELECT *  FROM exhibitorTable WHERE (" + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + quote(eventId) + " AND qr = " + DatabaseUtils.sqlEscapeString(qrCode) + ")";
        Cursor cursor = null;

        Exhibitor exhibitor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            cursor = cidatabase.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst() == true && cursor.getCount() > 0) {

                exhibitor = new Exhibitor(cursor.getString(0),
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
                        cursor.getString(13),
                        cursor.getString(14),
                        cursor.getString(15),
                        cursor.getString(16),
                        cursor.getString(17),
                        cursor.getString(18),
                        cursor.getString(19),
                        cursor.getString(20),
                        cursor.getString(21));
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitor = null;
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            exhibitor = null;
        } catch (SQLException sqle) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + sqle.getMessage());
            exhibitor = null;

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return exhibitor;
    }

    // Doubles single quotes so the value can sit inside an SQL string literal; null stays null
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    // Renders a value as an SQL string literal; null becomes NULL
    private static String quote(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    // Renders the values as an SQL list of string literals: ('a', 'b', ...)
    private static String toSqlList(List<String> values) {
        // For the ids 12 and O'Hara this builds "('12', 'O''Hara')". An empty list gives "()", and
        // a null entry becomes a bare NULL inside the list.
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(quote(values.get(i)));
        }
        return sb.append(")").toString();
    }
}
