/*
 * Stores the chat groups an attendee belongs to, keyed by event, in chatGrupalTable.
 * insertChatsGroupList replaces all of an event's rows with a new list and tags each row with the
 * attendee id. The readers look rows up by event and attendee, or by group id alone.
 * checkForValidRoom is a static filter that takes the id list from
 * getChatIdsGroupByAttendeeIdEventId. As with the other table classes, getInstance must run first
 * to set the static helper, and each method opens and closes the shared static handle within the
 * call.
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
import com.jalnono.eccore.model.ChatGroup;
import com.jalnono.eccore.model.ChatRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Local storage of the chat groups an attendee belongs to, per event.
 */
public class ORMChatGrupal extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Shared by all methods; each one reassigns it and closes it before returning.
     */
    private static SQLiteDatabase cidatabase;
    private static Context mContext;
    private static ORMChatGrupal ourInstance = new ORMChatGrupal();
    /**
     * Set only by getInstance; every query and write method dereferences it.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMChatGrupal() {}

    /**
     * Replaces the shared helper and context on every call and returns the one eager instance.
     */
    public static ORMChatGrupal getInstance(Context mContex) {
        DatabaseHandler dHandling = new DatabaseHandler(mContex);
        dbHelper = dHandling.getHelper();
        mContext = mContex;
        return ourInstance;
    }

    /**
     * Accepts rooms of type "", "dialog" or "organizer" unconditionally, and a "group" room only
     * when its id is in chatIdsGroup. Any other type is rejected. For example, type "group" with
     * id "g7" and list ["g1"] returns false.
     */
    public static boolean checkForValidRoom(ChatRoom chatRoomMqtt, ArrayList<String> chatIdsGroup) {
        if ((chatRoomMqtt.getType().equals("") || chatRoomMqtt.getType().equals("dialog") || chatRoomMqtt.getType().equals("organizer"))
                || ((chatRoomMqtt.getType().equals("group") && chatIdsGroup.contains(chatRoomMqtt.getId())))) {
            return true;
        } else {
            return false;

        }
    }

    /**
     * Replaces the stored groups for an event with the given list, writing one row per group.
     */
    public void insertChatsGroupList(List<ChatGroup> chatRoolist, String eventId, String attendeeId) {


        SQLiteDatabase knsDb = dbHelper.getWritableDatabase();
        this.cidatabase = knsDb;

        // The delete matches the event id only, so it clears rows for every attendee of that
        // event, not just attendeeId. With a null list nothing is deleted, and the exception the
        // loop then throws is caught and printed.
        if (chatRoolist != null)
            knsDb.execSQL("DELETE FROM chatGrupalTable WHERE " + StaticResources.B_CHATGROUP_EVENT_ID + "=?", new Object[]{eventId});


        try {
            cidatabase.beginTransaction();

            // If any insert throws, the loop stops and the exception is only printed, so the rest
            // of the list is not inserted.
            for (Iterator<ChatGroup> it = chatRoolist.iterator(); it
                    .hasNext(); ) {

                ChatGroup chatGrupal = it.next();

                ContentValues newValues = new ContentValues();

                newValues.put(StaticResources.B_CHATGROUP_EVENT_ID, eventId);
                newValues.put("chg_id", chatGrupal.getId());
                newValues.put("chg_imageurl", chatGrupal.getImageUrl());
                newValues.put("chg_name", chatGrupal.getName());
                // The same attendee id is written on every row so the readers can filter by event
                // and attendee together.
                newValues.put("chg_attendeeId", attendeeId);


                cidatabase.insertOrThrow("chatGrupalTable", null, newValues);


            }

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);

        } finally {


            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();

            if (cidatabase != null)
                cidatabase.close();// Closing database connection
        }

    }

    /**
     * Returns the chg_id values for the event and attendee pair. It returns an empty list when no
     * row matches or a caught exception occurs, never null.
     */
    public ArrayList<String> getChatIdsGroupByAttendeeIdEventId(String attendeeId, String eventId) {


        ArrayList<String> chatIdsGroup = new ArrayList<String>();

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            String selectQuery = "SELECT " + " chg_id "
                    + " FROM chatGrupalTable WHERE (" + StaticResources.B_CHATGROUP_EVENT_ID + " = ? AND chg_attendeeId = ?) ";


            // Arguments are bound in placeholder order: event id first, then attendee id.
            cursor = cidatabase.rawQuery(selectQuery,
                    new String[]{String.valueOf(eventId), String.valueOf(attendeeId)});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {

                    chatIdsGroup.add(cursor.getString(0));

                } while (cursor.moveToNext());
            }
            else
            {
                System.out.println(" Cursor is null or empty");
                chatIdsGroup = new ArrayList<String>();
            }

        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
            chatIdsGroup = new ArrayList<String>();

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            chatIdsGroup = new ArrayList<String>();
        } finally {
            if (cidatabase != null)
                cidatabase.close();

            if (cursor != null)
                cursor.close();

        }

        return chatIdsGroup;
    }

    /**
     * Same filter as getChatIdsGroupByAttendeeIdEventId, but builds full ChatGroup objects. It
     * likewise returns an empty list rather than null on no rows or a caught exception.
     */
    public ArrayList<ChatGroup> getChatGroupByAttendeeIdEventId(String attendeeId, String eventId) {


        ArrayList<ChatGroup> chatGroup;

        chatGroup = new ArrayList<ChatGroup>();

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            String selectQuery = "SELECT " + " * "
                    + " FROM chatGrupalTable WHERE (" + StaticResources.B_CHATGROUP_EVENT_ID + " = ? AND chg_attendeeId = ?) ";


            cursor = cidatabase.rawQuery(selectQuery,
                    new String[]{String.valueOf(eventId), String.valueOf(attendeeId)});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {

                    // Columns are read by position, so the constructor gets them in the table's
                    // creation order: chg_id, chg_name, chg_imageurl, event id, chg_attendeeId.
                    // insertChatsGroupList writes by column name, so only the create statement
                    // fixes this order.
                    chatGroup.add(new ChatGroup(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));

                } while (cursor.moveToNext());
            }
            else
            {
                System.out.println(" Cursor is null or empty");
                chatGroup = new ArrayList<ChatGroup>();
            }

        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
            chatGroup = new ArrayList<ChatGroup>();

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            chatGroup = new ArrayList<ChatGroup>();

        } finally {

            if (cidatabase != null)
                cidatabase.close();

            if (cursor != null)
                cursor.close();

        }

        return chatGroup;
    }

    /**
     * Looks the group up by chg_id across all events and attendees. It returns null when no row
     * matches or a caught exception occurs.
     */
    public ChatGroup getChatRoomById(String chatRoomId) {


        ChatGroup myChatRoom = null;

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            String selectQuery = "SELECT " + " * "
                    + " FROM chatGrupalTable WHERE (" + " chg_id" + " = ?) ";


            cursor = cidatabase.rawQuery(selectQuery,
                    new String[]{String.valueOf(chatRoomId)});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                // When the same group id is stored for several events or attendees, each pass
                // overwrites myChatRoom, so the last row read is returned.
                do {

                   myChatRoom = new ChatGroup(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));

                } while (cursor.moveToNext());
            }
            else
            {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null)
                cidatabase.close();

            if (cursor != null)
                cursor.close();

        }

        return myChatRoom;
    }

    /**
     * The column order here is what the positional cursor reads above depend on; reordering it
     * would shift values between ChatGroup constructor arguments.
     */
    @Override
    public void create(SQLiteDatabase db) {

        //chat group table creation
        String ATTENDEE_PIC_TABLE_CREATE = "create table chatGrupalTable (" + "chg_id" + " VARCHAR," + "chg_name" + " VARCHAR," + "chg_imageurl" + " VARCHAR," + StaticResources.B_CHATGROUP_EVENT_ID + " VARCHAR" + "," + "chg_attendeeId" + " VARCHAR)";
        db.execSQL(ATTENDEE_PIC_TABLE_CREATE);
    }

    /**
     * Generic interface operations are not used for this table: from here to the end, each
     * override returns false or null, or does nothing.
     */
    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean update(Object object) {

        return false;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventId, String strValue) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String strSQL) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public void printErrorLog(String message) {

    }
}
