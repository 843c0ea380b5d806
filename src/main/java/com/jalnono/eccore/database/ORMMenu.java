/*
 * Reads and writes an event's app menu in local SQLite tables: one row per menu item in menuTable
 * and one style row per event in menuconfigTable. The singleton keeps its helper, context, event
 * id and the open database in static fields, so callers first call getInstance, which resets them.
 * Each query method opens the database, reads the first match or all matches, and closes both the
 * database and the cursor in finally. Errors are logged, and the method's default is returned.
 * insertMenu replaces an event's menu in one transaction, using evaluateItem to store each item's
 * visibility for the attendee. getMenu reads back only the visible items, ordered by mn_withorder.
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
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IMenuRepository;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Config;
import com.jalnono.eccore.model.Item;
import com.jalnono.eccore.model.Menu;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

/**
 * One eagerly built instance serves every caller. Its behaviour depends on the static fields that
 * the latest getInstance call filled in.
 */
public class ORMMenu extends ORMbase implements DatabaseOperation, IORM, IMenuRepository {

    /**
     * Built when the class loads. getInstance always returns this same object and never creates
     * another.
     */
    private static ORMMenu ourInstance = new ORMMenu();
    /**
     * Set by getInstance. getItemTitle(String) uses it to refresh the singleton and to look up
     * translations.
     */
    private static Context mContext;
    /**
     * Shared by every method. Each method reassigns it before use, and most methods close it
     * before returning, so no method relies on a database left open by another.
     */
    private static SQLiteDatabase cidatabase;
    /**
     * Replaced on every getInstance call with the helper of a new DatabaseHandler built from the
     * passed context.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    /**
     * Runs the raw COUNT queries built by isTabIncluded and isItemPrivateIncluded. getInstance
     * recreates it on each call.
     */
    private static DatabaseOperationRequest<Menu> databaseOperation;

    private ORMMenu() {
    }

    private ORMMenu(Context context) {

    }

    /**
     * Re-reads the event id from preferences into ORMbase.eventId on every call, using "" when
     * none is stored. Methods that take no event id argument therefore work on whichever event was
     * saved most recently.
     */
    public static ORMMenu getInstance(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        dbHelper = databaseHandler.getHelper();
        mContext = context;
        ORMbase.eventId = Preferences.getString("eventId", "", context);
        databaseOperation = new DatabaseOperationRequest<>();
        return ourInstance;
    }


    /**
     * Passes the fixed action string to isTabIncluded. The next three methods do the same with
     * their own action strings.
     */
    public boolean isAttendeesTabIncluded() {
        return isTabIncluded("attendees");
    }

    public boolean isSponsorsTabIncluded() {
        return isTabIncluded("sponsors");
    }

    public boolean isSpeakersTabIncluded() {
        return isTabIncluded("speakers");
    }

    /**
     * insertMenu stores a visited exhibitors item under the action exhibitor_game. Checking both
     * actions keeps the tab reported as present either way.
     */
    public boolean isExhibitorsTabIncluded() {

        return isTabIncluded("exhibitors") || isTabIncluded("exhibitor_game");
    }

    /**
     * The event id and action are escaped with sqlEscapeString and placed into the SQL as quoted
     * literals, because count takes a finished SQL string and no bind arguments. Returns true when
     * at least one row of the shared event has this mn_action.
     */
    public boolean isTabIncluded(String itemAction) {
        String sql = "SELECT COUNT " +
                " (*) FROM " + "menuTable" + " WHERE " + "menuTable." + StaticResources.B_MENU_EVENT_ID + " = " + DatabaseUtils.sqlEscapeString(eventId) + " AND menuTable." + "mn_action" + " = " + DatabaseUtils.sqlEscapeString(itemAction);

        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.count(sql, cidatabase) != 0;
    }

    /**
     * Calls getInstance first, so eventId is re-read from preferences before the lookup. A stored
     * title is passed to Translation.getMenuString together with the action. When the two-argument
     * lookup returns "" (no row, a null title, or a failed query), the text comes from the action
     * alone through getMenuStringFromAction.
     */
    public String getItemTitle(String action) {
        String title = getInstance(mContext).getItemTitle(eventId, action);
        if(!title.equals(""))
            return Translation.getMenuString(action,mContext, title);
        else{
            return Translation.getMenuStringFromAction(mContext,action);
        }
    }

    /**
     * Returns null when no row matches or the query fails; callers must check for it. Only the
     * first matching row is used.
     */
    public Item getItembyAction(String eventId, String action) {
        Item item = null;
        Cursor cursor = null;
        String sql;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            // SELECT * returns columns in the order that create defines them: 0 event id, 1 color,
            // 2 title, 3 icon, 4 width, 5 height, 6 action, 7 object, 8 private, 9 order, 10 text
            // color, 11 second title, 12 delegate rights, 13 ticket rights, 14 visible, 15
            // sobject, 16 second image, 17 id. Reordering the schema shifts every index that the
            // Item constructor reads below.
            sql = "SELECT " +
                    " " + " " + " " + " " +
                    " " + " * " + " " + " " + " " + " " + " " + " " +
                    " " + " FROM " + "menuTable " +
                    "WHERE (" + "menuTable." + StaticResources.B_MENU_EVENT_ID + " = ? AND " + "mn_action" + " = ?)";


            // Values are bound through the selection arguments, so quotes inside eventId or action
            // need no escaping here.
            cursor = cidatabase.rawQuery(sql, new String[]{eventId, action});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {
                // Column 8 becomes true only when its text is exactly "1". insertMenu stores the
                // Boolean from isPrivate, which SQLite keeps as 1 or 0. Columns 0, 5, 14 and 15
                // are not passed to Item.
                item = new Item(cursor.getString(1), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(6), cursor.getString(7), cursor.getString(8).equals("1") ? true : false, cursor.getInt(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(16),cursor.getString(17));
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException se) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
        } finally {
            // The database is closed before the cursor.
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return item;
    }

    /**
     * Narrows the title lookup to one item by also matching mn_id. Returns "" when there is no
     * row, the title is null, or the query fails.
     */
    public String getTabTitleByItemId(String eventId, String action, String itemId) {

        String title = "";
        Cursor cursor = null;
        String sql;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            sql = "SELECT "
                    + " "
                    + "mn_title"
                    + " " + " "
                    + " " + " "
                    + " " + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " " + " "
                    + "FROM "
                    + "menuTable "
                    + "WHERE ("
                    + "mn_id"
                    + " = ?"
                    + " AND "
                    + "menuTable."
                    + StaticResources.B_MENU_EVENT_ID
                    + " = ?"
                    + " AND "
                    + "mn_action"
                    + " = ?"
                    + ")";

            // The order of the arguments must follow the placeholders: mn_id, then event id, then
            // action.
            cursor = cidatabase.rawQuery(sql, new String[]{itemId, eventId, action});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {
                if (cursor.getString(0) != null)
                    title = cursor.getString(0);
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException se) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return title;
    }


    /**
     * Returns the raw stored mn_title of the first row that matches the event and action, with no
     * translation. Returns "" when there is no row, a null title, or a failed query, and
     * getItemTitle(String) treats "" as the signal to fall back.
     */
    public String getItemTitle(String eventId, String action) {

        String title = "";
        Cursor cursor = null;
        String sql;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            sql = "SELECT "
                    + " "
                    + "mn_title"
                    + " " + " "
                    + " " + " "
                    + " " + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " " + " "
                    + "FROM "
                    + "menuTable "
                    + "WHERE ("
                    + "menuTable."
                    + StaticResources.B_MENU_EVENT_ID
                    + " = ?"
                    + " AND "
                    + "mn_action"
                    + " = ?"
                    + ")";

            cursor = cidatabase.rawQuery(sql, new String[]{eventId, action});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {
                if (cursor.getString(0) != null)
                    title = cursor.getString(0);
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException se) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return title;
    }

    /**
     * Runs the same query as getItemTitle. It then hands the stored title, not the action, to
     * Translation.getMenuStringFromAction with the caller's context. The translation lookup
     * therefore receives "" when no title is found.
     */
    public String getItemTitleWithTraslation(String eventId, String action,Context context) {

        String title = "";
        Cursor cursor = null;
        String sql;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            sql = "SELECT "
                    + " "
                    + "mn_title"
                    + " " + " "
                    + " " + " "
                    + " " + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " " + " "
                    + "FROM "
                    + "menuTable "
                    + "WHERE ("
                    + "menuTable."
                    + StaticResources.B_MENU_EVENT_ID
                    + " = ?"
                    + " AND "
                    + "mn_action"
                    + " = ?"
                    + ")";

            cursor = cidatabase.rawQuery(sql, new String[]{eventId, action});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {
                if (cursor.getString(0) != null)
                    title = cursor.getString(0);
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException se) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return Translation.getMenuStringFromAction(context,title);
    }


    /**
     * Like getItemTitle, but the row must also have this mn_object value. This picks a title when
     * one action is listed several times for different objects.
     */
    public String getItemTabTitle(String eventId, String action, String object) {

        String title = "";
        Cursor cursor = null;
        String sql;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            sql = "SELECT "
                    + "mn_title"
                    + " " + " "
                    + " " + " "
                    + " " + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " " + " "
                    + "FROM "
                    + "menuTable "
                    + "WHERE ("
                    + "mn_object"
                    + " = ?"
                    + " AND "
                    + "menuTable."
                    + StaticResources.B_MENU_EVENT_ID
                    + " = ?"
                    + " AND "
                    + "mn_action"
                    + " = ?"
                    + ")";

            // The order of the arguments follows the placeholders: object, event id, action.
            cursor = cidatabase.rawQuery(sql, new String[]{object, eventId, action});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {
                if (cursor.getString(0) != null)
                    title = cursor.getString(0);
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException se) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return title;
    }

    /**
     * Despite the local variable's name, this returns the mn_object column of the first row
     * matching the event and action, or "" when none.
     */
    public String getItemObjectAction(String eventId, String action) {

        String title = "";
        Cursor cursor = null;
        String sql;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            sql = "SELECT "
                    + " "
                    + "mn_object"
                    + " " + " "
                    + " " + " "
                    + " " + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " " + " "
                    + "FROM "
                    + "menuTable "
                    + "WHERE ("
                    + "menuTable."
                    + StaticResources.B_MENU_EVENT_ID
                    + " = ?"
                    + " AND "
                    + "mn_action"
                    + " = ?"
                    + ")";

            cursor = cidatabase.rawQuery(sql, new String[]{eventId, action});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {
                if (cursor.getString(0) != null)
                    title = cursor.getString(0);
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException se) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return title;
    }

    /**
     * Builds a Menu from two queries on the same open database: the visible items ordered by
     * mn_withorder, and then the event's single config row. If there is no config row, the config
     * is never set.
     */
    public Menu getMenu(String evetId) {
        Menu menu = new Menu();
        ArrayList<Item> itemList = new ArrayList<>();
        Config config = null;
        Cursor cursor = null;
        String sql;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            // insertMenu writes evaluateItem's Boolean into mn_visible, where it is stored as 1 or
            // 0, so comparing with '1' keeps only the items the attendee was allowed to see.
            String itemVisibleStatus = "1";
            System.out.println(" Cursor is null or empty");
            sql = "SELECT "
                    + " "
                    + " *"
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " FROM "
                    + "menuTable "
                    + "WHERE ("
                    + "menuTable."
                    + "mn_visible"
                    + " =  '" + itemVisibleStatus + "' AND "
                    + "menuTable."
                    + StaticResources.B_MENU_EVENT_ID
                    + " = ?"
                    + ")"
                    + " ORDER BY "
                    + "mn_withorder"
                    + " ASC ";

            // Items come back in ascending mn_withorder, so the list order is the display order
            // that insertMenu stored from item.getOrder().
            cursor = cidatabase.rawQuery(sql, new String[]{evetId});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {
                do {
                    itemList.add(new Item(cursor.getString(1), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.getString(6), cursor.getString(7), cursor.getString(8).equals("1") ? true : false,
                            cursor.getInt(9), cursor.getString(10), cursor.getString(11),
                            cursor.getString(12), cursor.getString(13), cursor.getString(16),cursor.getString(17)));
                    cursor.getString(1);
                } while (cursor.moveToNext());
            } else {

                System.out.println(" Cursor is null or empty");
                itemList = new ArrayList<>();
            }

            // With no matching rows, the menu still gets an empty list rather than none.
            menu.setItemList(itemList);

            sql = "SELECT "
                    + " "
                    + " *"
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " FROM menuconfigTable"
                    + " WHERE "
                    + StaticResources.B_MENU_CONF_EVENT_ID
                    + " = ?";

            // The first cursor must be closed before the variable is reused, or it would stay
            // open, since finally closes only the last cursor.
            if (cursor != null)
                cursor.close();
            cursor = cidatabase.rawQuery(sql, new String[]{evetId});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {

                // Config columns are 0 event id, 1 mncf_color, 2 mncf_header, 3 mncf_colortext, 4
                // mncf_backimage. The header goes first, then an empty string, then the color,
                // text color and background image.
                config = new Config(
                        cursor.getString(2),
                        "",
                        cursor.getString(1),
                        cursor.getString(3),
                        cursor.getString(4));
                menu.setConfig(config);
            } else {

                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException se) {
            Utils.printMessage("Could not open menu in database");
            itemList = new ArrayList<>();
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
            itemList = new ArrayList<>();
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return menu;
    }


    /**
     * Every column is declared VARCHAR except mn_withorder, which is declared INT. This keeps the
     * ordering numeric, so 10 sorts after 9. The column order fixed here is what the positional
     * cursor reads in getItembyAction and getMenu depend on.
     */
    @Override
    public void create(SQLiteDatabase database) {

        database.execSQL("create table " + "menuTable" + " ("
                + StaticResources.B_MENU_EVENT_ID + " VARCHAR,"
                + "mn_color" + " VARCHAR,"
                + "mn_title" + " VARCHAR,"
                + "mn_icon" + " VARCHAR,"
                + "mn_witdh" + " VARCHAR,"
                + "mn_heigth" + " VARCHAR,"
                + "mn_action" + " VARCHAR,"
                + "mn_object" + " VARCHAR,"
                + "mn_is_private" + " VARCHAR,"
                + "mn_withorder" + " INT,"
                + "mn_colortxt" + " VARCHAR,"
                + "mn_secondTitle" + " VARCHAR,"
                + "mn_delegateRight" + " VARCHAR,"
                + "mn_ticketRight" + " VARCHAR,"
                + "mn_visible" + " VARCHAR,"
                + "mn_sobject" + " VARCHAR,"
                + "mn_second_image" + " VARCHAR,"
                + "mn_id" + " VARCHAR"
                + ")"
        );

        database.execSQL("create table " + "menuconfigTable" + " ("
                + StaticResources.B_MENU_CONF_EVENT_ID + " VARCHAR,"
                + "mncf_color" + " VARCHAR,"
                + "mncf_header" + " VARCHAR,"
                + "mncf_colortext" + " VARCHAR,"
                + "mncf_backimage" + " VARCHAR"

                + ")"
        );
    }

    /**
     * True when the first matching row has a non-null first column, the event id. Returns false
     * when no row matches or the query fails. This checks all items, not only visible ones.
     */
    public boolean isItemOnMenu(String eventId, String action) {
        String sql;
        boolean onMenu = false;
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            sql = "SELECT "
                    + " "
                    + " * "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " "
                    + " FROM menuTable "
                    + "WHERE ("
                    + "menuTable."
                    + StaticResources.B_MENU_EVENT_ID
                    + " = ?"
                    + " AND "
                    + "mn_action"
                    + " = ?"
                    + ")";

            cursor = cidatabase.rawQuery(sql, new String[]{eventId, action});
            if (cursor != null && cursor.moveToFirst() && (cursor.getCount() > 0)) {
                if (cursor.getString(0) != null)
                    onMenu = true;
            } else {

                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException se) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }

        return onMenu;
    }

    /**
     * Built like isTabIncluded: escaped literals for the shared eventId and the action, with the
     * result decided by whether databaseOperation.count returns non-zero.
     */
    public boolean isItemPrivateIncluded(String action) {
        final String sql = "SELECT "
                + "mn_is_private" +
                " FROM " + "menuTable "
                + "WHERE ("
                + "menuTable."
                + StaticResources.B_MENU_EVENT_ID
                + " = "
                + DatabaseUtils.sqlEscapeString(eventId)
                + " AND "
                + "mn_action"
                + " = "
                + DatabaseUtils.sqlEscapeString(action)
                + ")";

        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.count(sql, cidatabase) != 0;
    }


    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String id, String fieldName) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        Menu menu = (Menu) object;
        ContentValues contentValues = new ContentValues();

        return null;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sql) {

        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean update(Object object) {
        return false;
    }

    /**
     * Looks up the attendee for the current user in the shared event. A NullPointerException
     * anywhere in that chain, such as a missing user, saves the menu with a null attendee instead,
     * so evaluateItem hides every private item. It returns true whatever insertMenu returns.
     */
    @Override
    public boolean insertList(Object object) {
        Menu menu = (Menu) object;
        Attendee attendee = null;
        try {
            attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(ORMUser.getInstance(ORMbase.context).getUser().getId(), ORMbase.eventId);
            insertMenu(menu, eventId, attendee);
        } catch (NullPointerException ex) {
            insertMenu(menu, eventId, null);
        }
        return true;
    }

    /**
     * Replaces the whole menu of one event. The old rows of both tables are deleted and the new
     * items and config are inserted in one transaction. If any insert throws,
     * setTransactionSuccessful is never reached, so endTransaction rolls back the deletes as well
     * and the previous menu stays.
     */
    public boolean insertMenu(Menu menu, String eventId, Attendee attendee) {
        cidatabase = dbHelper.getReadableDatabase();
        cidatabase.beginTransaction();
        if (menu != null) {
            // Deletes only rows of this eventId, so menus stored for other events are kept.
            cidatabase.delete("menuTable", StaticResources.B_MENU_EVENT_ID + " = ?",
                    new String[]{eventId});
            cidatabase.delete("menuconfigTable", StaticResources.B_MENU_CONF_EVENT_ID + " = ?",
                    new String[]{eventId});
        }

        try {
            for (Item item : menu.getItemList()) {
                ContentValues contentValues = new ContentValues();
                // A visited exhibitors item is rewritten to the exhibitor_game action and game
                // icon before it is stored. The item object passed in is changed too, not just its
                // stored row.
                if (item.isVisited() && item.getAction().equals("exhibitors")) {
                    item.setAction("exhibitor_game");
                    item.setIcon(StaticResources.ic_exhibitors_game);
                }
                contentValues.put(StaticResources.B_MENU_EVENT_ID, eventId);
                contentValues.put("mn_color", item.getTitleColor());
                contentValues.put("mn_title", item.getTitle());
                contentValues.put("mn_icon", item.getIcon());
                contentValues.put("mn_witdh", item.getWidth());
                contentValues.put("mn_heigth", "");
                contentValues.put("mn_action", item.getAction());
                contentValues.put("mn_object", item.getObject());
                contentValues.put("mn_is_private", Boolean.valueOf(item.isPrivate()));
                contentValues.put("mn_withorder", Integer.valueOf(item.getOrder()));
                // Each item row takes its text color from the menu config, so getConfig() must not
                // be null or the insert fails and the whole save rolls back.
                contentValues.put("mn_colortxt", menu.getConfig().getTintColor());
                contentValues.put("mn_delegateRight", item.getAllDelegateRightsAsString());
                contentValues.put("mn_ticketRight", item.getTicektRightsAsString());
                contentValues.put("mn_id", item.getId());
                // A second status, when present, overrides the item's own second title and second
                // icon.
                if (item.getSecondStatus() != null) {
                    contentValues.put("mn_secondTitle", item.getSecondStatus().getTitle());
                    contentValues.put("mn_second_image", item.getSecondStatus().getIcon());
                } else {
                    contentValues.put("mn_secondTitle", item.getSecondTitle());
                    contentValues.put("mn_second_image", item.getSecondIcon());
                }
                int order = item.getOrder();
                // Visibility is decided once, when the menu is saved, for the attendee passed in.
                // A different attendee needs the menu saved again before getMenu shows their
                // items.
                contentValues.put("mn_visible", Boolean.valueOf(evaluateItem(item, attendee)));
                cidatabase.insertOrThrow("menuTable", null, contentValues);

            }

            ContentValues configValues = new ContentValues();
            configValues.put(StaticResources.B_MENU_CONF_EVENT_ID, eventId);
            configValues.put("mncf_color", menu.getConfig().getBackgorundColor());
            configValues.put("mncf_header", menu.getConfig().getHeaderImage());
            configValues.put("mncf_backimage", menu.getConfig().getBackgroundImage());
            configValues.put("mncf_colortext", menu.getConfig().getTintColor());
            // Exactly one config row is written per save, matching the single row that getMenu
            // reads.
            cidatabase.insertOrThrow("menuconfigTable", null, configValues);
            cidatabase.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Called on success and on failure alike, so the transaction never stays open. Without
            // setTransactionSuccessful it rolls back.
            cidatabase.endTransaction();
            if (cidatabase != null)
                cidatabase.close();
        }
        return true;
    }

    /**
     * Decides whether an item is shown. A null item is hidden. With no attendee, only non-private
     * items show. A non-private item always shows. For a private item, both the category and
     * ticket checks must pass.
     */
    public boolean evaluateItem(Item item, Attendee attendee) {
        if (item == null)
            return false;

        if (attendee == null) {
            boolean result = !Boolean.TRUE.equals(item.isPrivate());
            return result;
        }

        if (Boolean.FALSE.equals(item.isPrivate()))
            return true;

        String attendeeCategory = attendee.getCategory_id();
        String attendeeTicketType = attendee.getTicket_id();
        // A rights list counts as empty when its printed form without the brackets is blank. For
        // example, [] prints "[]" and becomes "".
        boolean delegatingIsEmpty = item.getAllDelegateRights().toString().replace("[", "").replace("]", "").equals("");
        boolean ticketsIsEmpty = item.getAllTicketRights().toString().replace("[", "").replace("]", "").equals("");
        // A list whose printed form contains "null", such as [null], is treated like an empty one
        // and allows every attendee.
        boolean allDelegatesPermited = item.getAllDelegateRights().toString().contains("null") || delegatingIsEmpty || item.getAllDelegateRights().isEmpty();
        boolean allTicketsPermited = item.getAllTicketRights().toString().contains("null") || ticketsIsEmpty || item.getAllTicketRights().isEmpty();


        // With rights ["12", "15"] and attendee category "15", contains matches and the check
        // passes. With category "7" the item is hidden, even if the ticket check passes.
        boolean delegateIsOk = allDelegatesPermited ? true : item.getAllDelegateRights().contains(attendeeCategory);
        boolean ticketIsOk = allTicketsPermited ? true : item.getAllTicketRights().contains(attendeeTicketType);

        return (delegateIsOk && ticketIsOk) ? true : false;
    }


    @Override
    public void saveList(ArrayList list, IRepositoryResponse repositoryResponseListener) {

    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse repositoryResponseListener) {

    }

    @Override
    public void printErrorLog(String message) {

    }

    @Override
    public void getObjectById(String id, IRepositoryResponse repositoryResponseListener) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventId, IRepositoryResponse repositoryResponseListener) {

    }

    @Override
    public void getList(String eventId, IRepositoryResponse repositoryResponseListener) {

    }

    /**
     * Reads the menu synchronously and reports it with code 11. The listener is called before this
     * method returns.
     */
    @Override
    public void getMenu(String id, IRepositoryResponse mListener) {
        mListener.onResponse(getMenu(id), 11);
    }

    /**
     * Unlike insertList, this takes the event id from the parameter for both the attendee lookup
     * and the save. A failed lookup leaves the attendee null, so private items are stored as
     * hidden. The listener gets code 9 even when insertMenu returns false.
     */
    @Override
    public void saveMenu(Menu menu, String id, IRepositoryResponse mListener) {
        Attendee attendee = null;
        try {
            attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(ORMUser.getInstance(ORMbase.context).getUser().getId(), id);
        } catch (NullPointerException ex) {
        }
        insertMenu(menu, id, attendee);
        mListener.onResponse(menu, 9);
    }

    /**
     * Builds a Volley success callback. It saves the downloaded menu through insertList, and so
     * for the shared eventId. It then records the current time under "C_MENU" in the cache table
     * and forwards the menu with code 9 when a listener was given.
     */
    public Response.Listener<Menu> insertMenuSuccessListener(final VolleyResponseListener volleyResponseListener) {
        return new Response.Listener<Menu>() {
            @Override
            public void onResponse(Menu response) {
                insertList(response);
                // The timestamp is written only after insertList has run, so it marks when the
                // stored menu was last refreshed.
                ORMCache.getInstance(context).inserTimestampActual("C_MENU", eventId);
                if (volleyResponseListener != null)
                    volleyResponseListener.onResponse(response, 9);
            }
        };
    }


}
