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
import com.jalnono.eccore.model.ChatMessage;
import com.jalnono.eccore.model.ChatRoom;
import com.jalnono.eccore.model.MessageToSend;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;

/**
 * Reads and writes the chatTable rooms and the chatToSendTable queue. Each method opens the shared
 * database handle and closes it before returning.
 */
public class ORMChat extends ORMbase implements DatabaseOperation,IORM {

    private static SQLiteDatabase cidatabase;
    private static ORMChat ourInstance = new ORMChat();
    private static Context context;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    /**
     * There is one shared instance. Each call replaces the static context and helper, and every
     * method uses whichever was set last.
     */
    public static ORMChat getInstance(Context c) {
        context=c;
        dbHelper = new DatabaseHandler(c).getHelper();
        return ourInstance;
    }
    private ORMChat() {
    }

    @Override
    public Integer countByEventByField(String eid, String fieldsearch) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public void printErrorLog(String message) {

     }

    @Override
    public void create(SQLiteDatabase db) {

        // The column order here sets the cursor indexes used in every read below. Adding or moving
        // a column shifts those numbers.
        String BUILD_CREATE_CHAT = "create table chatTable ("
                + "ch_chatid VARCHAR,"
                + "ch_sender VARCHAR,"
                + "ch_receiver VARCHAR,"
                + "ch_lmmessage VARCHAR,"
                + "ch_lmread VARCHAR,"
                + "ch_lmtimestamp VARCHAR,"
                + "ch_lmuser VARCHAR,"
                + StaticResources.B_CHAT_EVENTID + " VARCHAR,"
                + "ch_topic VARCHAR,"
                + "ch_topicId VARCHAR,"
                + "ch_type VARCHAR"
                +")";

        // MessageToSend is built from indexes 0, 1 and 2 in this order: topic, body, event id.
        String BUILD_CREATE_TOSEND_CHAT = "create table chatToSendTable ("
                + "ts_topic VARCHAR,"
                + "ts_body VARCHAR,"
                + StaticResources.B_TOSEND_CHAT_EVENTID + " VARCHAR"
                +")";

        db.execSQL(BUILD_CREATE_CHAT);
        db.execSQL(BUILD_CREATE_TOSEND_CHAT);
    }

    @Override
    public boolean delete(Object object) {
         return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
         return false;
    }
    /**
     * Removes the queued outgoing messages of one event only. Other events keep theirs.
     */
    public void deleteAllMessagesSent(String eventId){
        String query = null;
        Cursor cursor = null;

        try {
            cidatabase = dbHelper.getWritableDatabase();
            query = "DELETE  FROM chatToSendTable WHERE "
                    + StaticResources.B_TOSEND_CHAT_EVENTID + " = ?";

            cursor = cidatabase.rawQuery(query, new String[]{String.valueOf(eventId)});
            // A DELETE sent through rawQuery only runs once the cursor is stepped, so this
            // moveToFirst call is what carries out the delete. The statement yields no rows, so
            // this branch is taken and the message prints even when rows were removed.
            if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

    }
    public void deleteChat(){
        String query = null;
        Cursor cursor = null;

        try {
            cidatabase = dbHelper.getWritableDatabase();
            query = "DELETE  FROM chatTable";

            cursor = cidatabase.rawQuery(query, null);
            // Stepping the cursor is what runs the DELETE that rawQuery prepared. Without
            // moveToFirst no rows would be removed. The count it reads is not used.
            if (cursor != null && cursor.moveToFirst()) {
                cursor.getCount();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    public ArrayList<ChatRoom> getAllChatRooms(String eventId) {

        ArrayList<ChatRoom> chatList = new ArrayList<>();
        String query = null;
        Cursor cursor = null;
        ChatRoom chat = null;
        // The user and the attendee check are read before this method opens its own database
        // handle. With no stored user, the narrower query below is used.
        User user = ORMUser.getInstance(context).getUser();
        boolean showPublicEvent = false;
        if (user != null) {
            showPublicEvent = ORMAttendee.getInstance(context).hasAttendeeRightForChat(user.getId(),eventId);
        }

        try {

            cidatabase = dbHelper.getReadableDatabase();

            String eventArg = String.valueOf(eventId);
            // SQLite applies INTERSECT and UNION left to right with equal weight. This reads as
            // (this event's rooms INTERSECT rooms whose receiver is in attendeesTable), then UNION
            // this event's rooms with '0000' as receiver, then UNION those with '0000' as sender.
            // UNION drops rows that repeat exactly, and ORDER BY sorts the whole result.
            query = " SELECT  * "
                    + " FROM chatTable WHERE "
                    + "(" + StaticResources.B_CHAT_EVENTID + " = ? )"
                    + " INTERSECT "
                    + " SELECT *"
                    + " FROM chatTable WHERE"
                    + " ( chatTable.ch_receiver IN (SELECT attendeesTable.at_user_id"
                    + " from  attendeesTable ))"
                    + "  UNION "
                    + " SELECT  *"
                    + " FROM chatTable   where (" + StaticResources.B_CHAT_EVENTID + " = ?"
                    + " AND chatTable.ch_receiver = '0000')"
                    + "  UNION "
                    + " SELECT  *"
                    + " FROM chatTable   where (" + StaticResources.B_CHAT_EVENTID + " = ?"
                    + " AND chatTable.ch_sender = '0000')"
                    + "  ORDER BY ch_lmtimestamp DESC";
            // The three placeholders all take the same event id, one per SELECT that filters by
            // event.
            String[] args = new String[]{eventArg, eventArg, eventArg};
            // Without the attendee right, only this event's rooms with '0000' as receiver or
            // sender are returned. The argument array shrinks to two so it matches the two
            // placeholders.
            if(!showPublicEvent){
                query = " SELECT  *"
                        + " FROM chatTable   where (" + StaticResources.B_CHAT_EVENTID + " = ?"
                        + " AND chatTable.ch_receiver = '0000')"
                        + "  UNION "
                        + " SELECT  *"
                        + " FROM chatTable   where (" + StaticResources.B_CHAT_EVENTID + " = ?"
                        + " AND chatTable.ch_sender = '0000')"
                        + "  ORDER BY ch_lmtimestamp DESC";
                args = new String[]{eventArg, eventArg};
            }

            cursor = cidatabase.rawQuery(query, args);
            // If no row is an organizer room, this blank ChatRoom is still put at index 0. So any
            // non-empty result starts with a room even when none matched isOrganizerRoom.
            ChatRoom publicRoom = new ChatRoom();
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // The indexes follow the column order in create(): 0 chatid, 1 sender, 2
                    // receiver, 3 lmmessage, 4 lmread, 5 lmtimestamp, 6 lmuser, 8 topic, 9
                    // topicId, 10 type. Index 7, the event id, is skipped. The timestamp text must
                    // parse with Long.valueOf, and lmread must be non-null because equals is
                    // called on it.
                    chat = new ChatRoom(cursor.getString(0) ,
                                        cursor.getString(1) ,
                                        cursor.getString(2),
                                        new ChatMessage(cursor.getString(6),
                                                        cursor.getString(3),
                                                        Long.valueOf(cursor.getString(5)),
                                                        cursor.getString(4).equals("1") ? true : false,
                                                        cursor.getString(8),
                                                        cursor.getString(9)),
                                                        cursor.getString(10));
                    // When several rows are organizer rooms, the last one read replaces the
                    // earlier ones, and those earlier ones are left out of the list.
                    if(chat.isOrganizerRoom()){
                        publicRoom = chat;
                    }else{
                        chatList.add(chat);
                    }

                } while (cursor.moveToNext());

                // The organizer room always goes to the top of the list
                chatList.add(0,publicRoom);
            } else {
                System.out.println(" Cursor is null or empty");
                chatList = new ArrayList<ChatRoom>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
            chatList = new ArrayList<ChatRoom>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            chatList = new ArrayList<ChatRoom>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return chatList;
    }

    @Override
    public Object getById(String id) {
         return null;
    }

    @Override
    public Object getBySearchword(String searchword) {

           return null;
    }

    /**
     * Counts every queued row in chatToSendTable across all events, not rows of chatTable. COUNT
     * always returns one row, so 0 means nothing is queued.
     */
    public int getCountChatNotRead() {
        String query = null;
        Cursor cursor = null;
         int count = 0;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            query = "SELECT COUNT (*) " +
                    " FROM chatToSendTable";
            cursor = cidatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                count =  cursor.getInt(0);
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return count ;
    }
    
    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    public ArrayList<String> getEventsFormChatsNotRead() {

        ArrayList<String> chatList = new ArrayList<>();
        String query = null;
        Cursor cursor = null;

        try {

            cidatabase = dbHelper.getReadableDatabase();

            // One entry per unread room, so the same event id appears once for each of its unread
            // rooms.
            query = "SELECT "+"chatTable." + StaticResources.B_CHAT_EVENTID
                    + " FROM chatTable WHERE "
                    + "ch_lmread=0";

            cursor = cidatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    chatList.add(cursor.getString(0));

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                chatList = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
            chatList = new ArrayList<String>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            chatList = new ArrayList<String>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return chatList;
    }
    
    @Override
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }

    /**
     * Returns the room from the last matching row, or null when no row has this id or a database
     * error occurs.
     */
    public ChatRoom getRoomById(String chatId) {
        String query = null;
        Cursor cursor = null;
        ChatRoom chat = null;

        try {

            cidatabase = dbHelper.getReadableDatabase();

            query = "SELECT  * "
                    + " FROM chatTable WHERE "
                    + "(ch_chatid = ?"
                    + " ) ";


            cursor = cidatabase.rawQuery(query, new String[]{String.valueOf(chatId)});
            new ChatRoom();
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                ChatRoom lastChat;
                do {
                    lastChat = new ChatRoom(cursor.getString(0) ,
                            cursor.getString(1) ,
                            cursor.getString(2),
                            new ChatMessage(cursor.getString(6),
                                    cursor.getString(3),
                                    Long.valueOf(cursor.getString(5)),
                                    cursor.getString(4).equals("1") ? true : false,
                                    cursor.getString(8),
                                    cursor.getString(9)),
                            cursor.getString(10));


                } while (cursor.moveToNext());
                chat = lastChat;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return chat;
    }

    /**
     * Never returns null. With no match or on a database error it returns a blank ChatRoom,
     * otherwise the last matching row.
     */
    public ChatRoom getChatRoomById(String chatId) {
        String query = null;
        Cursor cursor = null;
        ChatRoom chat = new ChatRoom();

        try {

            cidatabase = dbHelper.getReadableDatabase();

            query = "SELECT  * "
                    + " FROM chatTable WHERE "
                    + "(ch_chatid = ?"
                    + " )";


            cursor = cidatabase.rawQuery(query, new String[]{String.valueOf(chatId)});
            chat = new ChatRoom();
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                     chat = new ChatRoom(cursor.getString(0) ,
                            cursor.getString(1) ,
                            cursor.getString(2),
                            new ChatMessage(cursor.getString(6),
                                    cursor.getString(3),
                                    Long.valueOf(cursor.getString(5)),
                                    cursor.getString(4).equals("1") ? true : false,
                                    cursor.getString(8),
                                    cursor.getString(9)),
                            cursor.getString(10));


                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return chat;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public boolean insert(Object object) {
         return false;
    }

    public void insertChat(ChatRoom chatRoom,String eventId){
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("ch_chatid", chatRoom.getId());
            values.put("ch_sender", chatRoom.getSender());
            values.put("ch_receiver", chatRoom.getReceiver());
            values.put("ch_lmmessage", chatRoom.getLastMessage().getMessage());
            // ContentValues stores a Boolean, which SQLite keeps as integer 1 or 0. A true value
            // reads back as "1", which the readers compare against, and unread rows match
            // ch_lmread = 0.
            values.put("ch_lmread", chatRoom.getLastMessage().isRead());
            values.put("ch_lmtimestamp", chatRoom.getLastMessage().getTimeStamp());
            values.put("ch_lmuser", chatRoom.getLastMessage().getUser());
            values.put(StaticResources.B_CHAT_EVENTID, eventId);
            values.put("ch_type", chatRoom.getType());
            values.put("ch_topic", chatRoom.getLastMessage().getTopic());
            values.put("ch_topicId", chatRoom.getLastMessage().getTopicId());
            cidatabase.insertOrThrow("chatTable", null, values);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null)
                cidatabase.close();
        }
    }
    public void insertChatList(ArrayList<ChatRoom> chatRooms,String eventId,String senderId){
         cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            if(chatRooms!=null && chatRooms.size()>0) {
                // Existing rooms of the event are removed only when the new list has rooms. An empty
                // list keeps what is stored. This delete runs inside the same transaction as the
                // inserts.
                cidatabase.delete("chatTable", StaticResources.B_CHAT_EVENTID + " = ?", new String[]{eventId});
            }
            // One ContentValues is reused for every room. Each pass puts all eleven columns, so no
            // value carries over from the previous room.
            ContentValues values = new ContentValues();
            for (ChatRoom chatRoom : chatRooms) {
                values.put("ch_chatid", chatRoom.getId());
                values.put("ch_sender", chatRoom.getSender());
                values.put("ch_receiver", chatRoom.getReceiver());
                values.put("ch_lmmessage", chatRoom.getLastMessage().getMessage());
                values.put("ch_lmread", chatRoom.getLastMessage().isRead());
                // Messages sent by the current user count as read
                if(chatRoom.getLastMessage().getUser().equals(senderId)){
                    values.put("ch_lmread",true);
                }
                values.put("ch_lmtimestamp", chatRoom.getLastMessage().getTimeStamp());
                values.put("ch_topic", chatRoom.getLastMessage().getTopic());
                values.put("ch_topicId", chatRoom.getLastMessage().getTopicId());
                values.put("ch_lmuser", chatRoom.getLastMessage().getUser());
                values.put(StaticResources.B_CHAT_EVENTID, eventId);
                values.put("ch_type", chatRoom.getType());
                cidatabase.insertOrThrow("chatTable", null, values);
            }
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            cidatabase.endTransaction();
            if (cidatabase != null)
                cidatabase.close();
        }
    }
    public void insertChatTOSEND(String topic,String body,String eventId){
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("ts_topic", topic);
            values.put("ts_body", body);
            values.put(StaticResources.B_TOSEND_CHAT_EVENTID, eventId);
            cidatabase.insertOrThrow("chatToSendTable", null, values);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null)
                cidatabase.close();
        }
    }
    /**
     * Returns the queued messages of one event in stored order. The list is empty when none exist
     * or the query fails.
     */
    public ArrayList<MessageToSend> getAllMessagesToSend(String eventId) {

        ArrayList<MessageToSend> messageToSends = new ArrayList<>();
        String query = null;
        Cursor cursor = null;

        try {

            cidatabase = dbHelper.getReadableDatabase();

            query = "SELECT  * "
                    + " FROM chatToSendTable WHERE "
                    + "("+ StaticResources.B_TOSEND_CHAT_EVENTID + " = ?"
                    + " )";


            cursor = cidatabase.rawQuery(query, new String[]{String.valueOf(eventId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    messageToSends.add(new MessageToSend(cursor.getString(0) ,
                                                         cursor.getString(1)  ,
                                                         cursor.getString(2)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                messageToSends = new ArrayList<MessageToSend>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
            messageToSends = new ArrayList<MessageToSend>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            messageToSends = new ArrayList<MessageToSend>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return messageToSends;
    }



    @Override
    public boolean insertList(Object objects) {
         return false;
    }
    public boolean isAnyChatNotRead(String eventID) {

        String query = null;
        Cursor cursor = null;
        Boolean thereIs = false;
        ArrayList<String> chatList = new ArrayList<>();
        User user = ORMUser.getInstance(context).getUser();
        boolean showPublicEvent = false;
        if (user != null) {
            showPublicEvent = ORMAttendee.getInstance(context).hasAttendeeRightForChat(user.getId(),eventID);
        }
        try {

            cidatabase = dbHelper.getReadableDatabase();
             // Each SELECT that filters by event takes the event id, and the narrower query below
             // takes one. The receiver must appear in attendeesTable or userTable.
             query = "SELECT * FROM chatTable"
                     + " WHERE ch_lmread =  0 "
                     + "AND " + StaticResources.B_CHAT_EVENTID + " = ?"
                     + " intersect  "
                     + "SELECT * FROM chatTable"
                     + " WHERE  ( "
                     + "chatTable.ch_receiver IN (SELECT "
                     + "attendeesTable.at_user_id"
                     + " from  attendeesTable "
                     + "UNION SELECT "
                     + "userTable.us_id"
                     + " from userTable "
                     + ")"
                     + ")"
                     + " UNION "
                     + " SELECT  *"
                     + " FROM chatTable"
                     + "   where (ch_lmread =  0  AND chatTable.ch_receiver = '0000'"
                     + " AND " + StaticResources.B_CHAT_EVENTID + " = ?)"
                     + "  UNION "
                     + " SELECT  *"
                     + " FROM chatTable"
                     + "   where (ch_lmread =  0  AND chatTable.ch_sender = '0000'"
                     + " AND " + StaticResources.B_CHAT_EVENTID + " = ?) ";
            String[] args = new String[]{String.valueOf(eventID), String.valueOf(eventID), String.valueOf(eventID)};
            // Without the attendee right, only unread rooms of this event sent from '0000' count.
            if (!showPublicEvent) {
                args = new String[]{String.valueOf(eventID)};
                query = "SELECT * " +
                        "FROM chatTable"
                           + " WHERE (ch_sender = '0000'"
                           + " AND ch_lmread =  0 "
                           + "AND "+StaticResources.B_CHAT_EVENTID + " = ?)"
                           ;
            }

            cursor = cidatabase.rawQuery(query, args);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                thereIs = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException e) {
            Utils.printMessage("Could not chat chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return thereIs;
    }
    public boolean isAnyChatPublicNotRead(String eventID) {

        String query = null;
        Cursor cursor = null;
        Boolean thereIs = false;
        ArrayList<String> chatList = new ArrayList<>();

        try {

            cidatabase = dbHelper.getReadableDatabase();
            // In LIKE, '_' matches any single character and ASCII case is ignored. For example,
            // 'PUBLICxEVENT' also matches.
            query = "SELECT * " +
                    "FROM chatTable"
                    + " WHERE (ch_sender = '0000'"
                    + " AND ch_lmread =  0 "
                    + "AND "+StaticResources.B_CHAT_EVENTID + " = ? AND "
                    + "ch_topic LIKE '%public_event%' )"
                    ;

            cursor = cidatabase.rawQuery(query, new String[]{String.valueOf(eventID)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                thereIs = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException e) {
            Utils.printMessage("Could not chat chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return thereIs;
    }
    public boolean isAnyChatNotReadWithOrWithoutUser(String eventId,User user){
        Boolean thereIs = false;
         boolean isAttendeeToly = false;
        if (user != null) {
             // Boolean.TRUE.equals yields false when isUserAttendee returns null or false.
             isAttendeeToly = Boolean.TRUE.equals(ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId));
        }
        // && binds tighter than ||, so this is (unread and the user attends) or an unread public
        // room. The public check runs whenever the first part is false.
        thereIs = isAnyChatNotRead(eventId) && isAttendeeToly || getInstance(context).isAnyChatPublicNotRead(eventId);
        return thereIs;
    }
    /**
     * True when any room of any event has its last message unread (ch_lmread = 0).
     */
    public boolean isAnyChatNotSent() {

        String query = null;
        Cursor cursor = null;
        Boolean thereIs = false;

        try {

            cidatabase = dbHelper.getReadableDatabase();
            query = "SELECT COUNT (*) " +
                    "FROM chatTable"
                    + " WHERE ch_lmread =  0 ";


            cursor = cidatabase.rawQuery(query, null);
            // COUNT always yields one row, so the counted value decides
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
                thereIs = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException e) {
            Utils.printMessage("Could not open chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return thereIs;
    }
    @Override
    public boolean update(Object object) {
         return false;
    }
}
