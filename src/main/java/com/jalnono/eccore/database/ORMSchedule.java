/*
 * Keeps a conference schedule in SQLite and reads it back as Session, Days and MeetingMember
 * objects. The create method defines the session, day and room tables. The bulk insert methods
 * replace sessions or meetings inside one transaction each. The query methods filter sessions by
 * day, stream list, title prefix, like status or the current time, and attach a Stream built from
 * the same joined row. getInstance(context) must run before any other call because it sets the
 * static helper. Every method then reopens the shared db field and closes it when done. Rows whose
 * se_id begins with MT are treated as meetings.
 */
package com.jalnono.eccore.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.Meeting;
import com.jalnono.eccore.model.MeetingMember;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.utilities.TimeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ORMSchedule extends ORMbase implements DatabaseOperation, IORM
{
    /**
     * Replaced on every getInstance call, so queries use the helper from the most recent Context
     * passed in.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Shared handle that each operation reassigns from dbHelper and closes in its own finally
     * block.
     */
    private static SQLiteDatabase db;
    /**
     * Created eagerly and returned by every getInstance call; the constructor is private, so this
     * is the only instance.
     */
    private static ORMSchedule ourInstance = new ORMSchedule();


    /**
     * Builds a fragment with one placeholder per comma-separated id, so the caller must bind the
     * split values in the same order. For example "3, 7" gives " AND  streamTable.st_id  IN
     * (?,?)". An empty string gives "", and the stream filter is then dropped. The leading AND
     * means this must follow another condition.
     */
    private String getFilterByCategories(String categories)
    {
        Boolean notempty = !categories.isEmpty();
        if (notempty==false) return "";
        String query =   " AND  streamTable.st_id  IN  (" + getPlaceholders(splitList(categories).length) + ")";
        return query;
    }

    /**
     * Splits on commas and trims each piece, so "a, b ,c" becomes {"a","b","c"}. An empty input
     * yields one empty item, which is why callers test for emptiness before calling.
     */
    private static String[] splitList(String list)
    {
        String[] items = list.split(",");
        for (int i = 0; i < items.length; i++) items[i] = items[i].trim();
        return items;
    }

    /**
     * Returns count question marks separated by commas, for example 3 gives "?,?,?" and 0 gives
     * "".
     */
    private static String getPlaceholders(int count)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(i == 0 ? "?" : ",?");
        return sb.toString();
    }
    /**
     * Puts the current time in seconds straight into the SQL, matching sessions that opened before
     * now and close after now. It has no leading AND, so it must be the first condition in the
     * WHERE clause.
     */
    private String getFilterByDate()
    {
        long timestamp = TimeHelper.getNowInSeconds();
        String query =  "se_closingTime > " + timestamp + "  AND " +  "se_openingTime < " + timestamp;
        return query;
    }

    /**
     * Matches titles that start with the word, for example "Key" gives se_title LIKE 'Key%'.
     * sqlEscapeString only quotes the value, so % or _ typed by the user still act as wildcards.
     * The MT exclusion sits inside the same fragment, so an empty search word also lets meetings
     * through.
     */
    private String getFilterBySearchWord(String searchWord)
    {
        Boolean notempty = !searchWord.isEmpty();
        if (notempty==false) return "";
        String query = " AND se_title LIKE " + DatabaseUtils.sqlEscapeString(searchWord + "%") + "  AND sessionTable.se_id NOT LIKE  'MT%'";
        return query;
    }


    /**
     * Builds a fresh DatabaseHandler on each call and stores its helper before returning the
     * shared instance.
     */
    static public ORMSchedule getInstance( Context context  )
    {
        dbHelper=new DatabaseHandler(context).getHelper();
        return ourInstance;
    }
    private ORMSchedule()
    {

    }
    /**
     * Creates three tables with no key or uniqueness constraint, so inserting the same se_id twice
     * keeps two rows. Every column is VARCHAR except se_registerCapacity. The column order of
     * dayTable matters because getDaysbyEventId reads it by position.
     */
    @Override
    public void create(SQLiteDatabase db)
    {
        db.execSQL("create table sessionTable ("
                + "se_id VARCHAR,"
                + StaticResources.B_SESSION_EVENT_ID + " VARCHAR," +
                "se_eventday VARCHAR," +
                "se_time VARCHAR," +
                "se_opening VARCHAR," +
                "se_description VARCHAR," +
                "se_shortdesc VARCHAR," +
                "se_room VARCHAR," +
                "se_title VARCHAR," +
                "se_sorder VARCHAR," +
                "se_stream VARCHAR," +
                "se_closing VARCHAR," +
                "se_rate VARCHAR," +
                "se_numspeakers VARCHAR," +
                "se_translation VARCHAR," +
                "se_isMeeting VARCHAR," +
                "se_isOnline VARCHAR," +
                "se_onlineImage VARCHAR," +
                "se_closingTime VARCHAR," +
                "se_openingTime VARCHAR," +
                "se_urlVideo VARCHAR," +
                "se_isRegistrable VARCHAR," +
                "se_registerCapacity INTEGER," +
                "se_userRegister VARCHAR)");

        db.execSQL("create table dayTable ("
                + "da_id VARCHAR," +
                "da_opening VARCHAR," +
                "da_closing VARCHAR," +
                StaticResources.B_DAY_EVENT_ID + " VARCHAR," +
                "da_day VARCHAR)");

        db.execSQL("create table roomTable (" +
                "ro_id VARCHAR," + "ro_name VARCHAR," + StaticResources.B_ROOM_EVENTID  + " VARCHAR)");
    }

    /**
     * Maps one cursor row to a Session by looking up each column by name. This lets it work on
     * rows joined with other tables, as long as all sessionTable columns are present.
     */
    @SuppressLint("Range")
    @Override
    public Object getEntity(Cursor c) {

        // The flag is written as a Boolean, which SQLite keeps as 1 / 0.
        Boolean isMeeting="1".equals(c.getString(c.getColumnIndex("se_isMeeting")));
        // Holds the se_isRegistrable flag; a NULL column counts as false.
        boolean notReminded;

        // Flags are stored as "1" when true
        if(c.getString(c.getColumnIndex("se_isRegistrable"))==null)
        {
            notReminded  = false;
        }
        else
        {
            // Only the exact text "1" counts as true, so a stored "true" would read as false.
            notReminded =   Boolean.TRUE.equals(Boolean.valueOf(c.getString(c.getColumnIndex("se_isRegistrable")).equals("1")));
        }

        boolean isUserRegister ;

        // Same rule as above, applied to se_userRegister.
        if(c.getString(c.getColumnIndex("se_userRegister"))!=null)
            isUserRegister=  Boolean.TRUE.equals(Boolean.valueOf(c.getString(c.getColumnIndex("se_userRegister")).equals("1")));
        else
            isUserRegister=false;

        // Arguments are positional and must follow the Session constructor's order. se_urlVideo is
        // passed before the closing and opening times, unlike the table's column order.
        Session session = new Session(c.getString(c.getColumnIndex("se_id")),
                                      c.getString(c.getColumnIndex(StaticResources.B_SESSION_EVENT_ID)),
                                      c.getString(c.getColumnIndex("se_eventday")),
                                      c.getString(c.getColumnIndex("se_time")),
                                      c.getString(c.getColumnIndex("se_opening")),
                                      c.getString(c.getColumnIndex("se_description")),
                                      c.getString(c.getColumnIndex("se_shortdesc")),
                                      c.getString(c.getColumnIndex("se_room")),
                                      c.getString(c.getColumnIndex("se_title")),
                                      c.getString(c.getColumnIndex("se_sorder")),
                                      c.getString(c.getColumnIndex("se_stream")),
                                      c.getString(c.getColumnIndex("se_closing")),
                                      c.getString(c.getColumnIndex("se_rate")),
                                      c.getString(c.getColumnIndex("se_numspeakers")),
                                      c.getString(c.getColumnIndex("se_translation")),
                                      isMeeting,
                                      c.getString(c.getColumnIndex("se_isOnline")),
                                      c.getString(c.getColumnIndex("se_onlineImage")),
                                      c.getString(c.getColumnIndex("se_urlVideo")),
                                      c.getString(c.getColumnIndex("se_closingTime")),
                                      c.getString(c.getColumnIndex("se_openingTime")), notReminded,
                                      c.getInt(c.getColumnIndex("se_registerCapacity")),
                                      isUserRegister

                                     );

        return session;
    }

    /**
     * Not supported here; always returns null.
     */
    @Override
    public ArrayList<Object> getListExecSQL(String SQLQuery){ return null; }
    /**
     * Always returns false without writing anything.
     */
    @Override
    public boolean insertList(Object _Object) { return  false;    }
    /**
     * Intentionally does nothing; errors are reported through Utils.printMessage instead.
     */
    @Override
    public void printErrorLog(String msg)
    {

    }

    /**
     * Returns null; the insert methods build their ContentValues inline.
     */
    @Override
    public ContentValues getContentValues(Object _Object) {
      return null ;
    }

    @Override
    public Object[] getValuesAsArray(Object _Object) {
        return null;
    }


    /**
     * Returns the number of rows in streamTable, read from column 0 of the single COUNT row. If
     * the query throws a SQLite error, the method logs it and returns 0.
     */
    public int getCountScheduleCategories(  )
    {


        Cursor c =null;
        int count=0;
        try {

            db = dbHelper.getReadableDatabase();

            String query = "SELECT COUNT  (*)  FROM streamTable";



            c = db.rawQuery(query, null);

            if (c != null && c.moveToFirst() && c.getCount() > 0)
            {
                count=Integer.parseInt(c.getString(0));
            }else System.out.println(" Cursor is null or empty");

        } catch (android.database.sqlite.SQLiteException e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+e.getMessage());
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }

        return count;
    }

    /**
     * Replaces every stored meeting in one transaction. It first deletes MT rows from the like and
     * session tables. Then, for each meeting, it inserts a member row, a session row and a like
     * row. Any exception skips setTransactionSuccessful, so the whole batch, including the
     * deletes, rolls back. The error is only logged, not rethrown.
     */
    public void insertMeetingList(ArrayList<Meeting> meetingList,String eventId,HashMap<String,String> days) {

        db= dbHelper.getReadableDatabase();

        try{
            db.beginTransaction();

            // Old meetings are removed only when a list is supplied.
            if(meetingList!=null)
            {
                db.execSQL("DELETE FROM sessionLikeTable WHERE selk_id LIKE 'MT%'");
                db.execSQL("DELETE FROM sessionTable WHERE se_id LIKE 'MT%'");
            }

            for(Meeting meet:meetingList)
            {
                String firstName="";
                String lastName="";
                //Member table
                ContentValues initialValues = new ContentValues();
                // Only the first member is stored, and its name also builds the session title. A
                // meeting with no members gets the title "Meeting -  ".
                if(meet.getMembers().size()>0)
                {
                    firstName=((MeetingMember) meet.getMembers().get(0)).getFirstName();
                    lastName=((MeetingMember) meet.getMembers().get(0)).getLastName();
                    String company=((MeetingMember) meet.getMembers().get(0)).getCompany();
                    String role=((MeetingMember) meet.getMembers().get(0)).getRole();
                    String photo=((MeetingMember) meet.getMembers().get(0)).getPhoto();
                    initialValues.put("me_meetingId",meet.getId());
                    initialValues.put("me_firstName",firstName);
                    initialValues.put("me_lastName",lastName);
                    initialValues.put("me_userIs",((MeetingMember) meet.getMembers().get(0)).getRealUserId());
                    initialValues.put("me_company",company);
                    initialValues.put("me_role",role);
                    initialValues.put("me_photo",photo);
                    db.insertOrThrow("memberTable",null,initialValues);

                }

                //Session table
                ContentValues sessionValues = new ContentValues();
                sessionValues.put("se_id", meet.getId());
                sessionValues.put(StaticResources.B_SESSION_EVENT_ID, eventId);
                // days maps a meeting timestamp to a day id. A timestamp missing from the map
                // stores NULL, and the meeting then never matches the day queries.
                sessionValues.put("se_eventday", days.get(meet.getTimeStamp()));
                sessionValues.put("se_time", meet.getTimeStamp());
                sessionValues.put("se_opening", meet.getTimeStart());
                // The meeting's table id serves as both description and room.
                sessionValues.put("se_description", meet.getTableId());
                sessionValues.put("se_shortdesc", "");
                sessionValues.put("se_room", meet.getTableId());
                sessionValues.put("se_title", "Meeting - "+firstName+" "+lastName);
                sessionValues.put("se_sorder", "");
                sessionValues.put("se_stream", "");
                sessionValues.put("se_closing", meet.getTimeEnd());
                sessionValues.put("se_rate", "");
                sessionValues.put("se_numspeakers", "0");
                sessionValues.put("se_translation", "");
                sessionValues.put("se_isMeeting", true);
                // No opening or closing times are written, so these columns stay NULL. NULL
                // comparisons in getFilterByDate are never true, so meetings never appear in the
                // "now" query.
                db.insertOrThrow("sessionTable", null, sessionValues);

                //Like table
                ContentValues like = new ContentValues();
                like.put("selk_id",meet.getId());
                // Starts each meeting with like status "0". The favourites query drops only rows
                // with status 2.
                like.put("selk_status","0");
                db.insertOrThrow("sessionLikeTable", null, like);

            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            System.out.println(ex);
        }
        finally {
            db.endTransaction();
            if (db != null) {
                db.close();
            }
        }

    }
    /**
     * Replaces the regular sessions of one event in one transaction. It deletes only when the list
     * is non-empty, so an empty list leaves existing rows untouched. It then inserts each session,
     * and any failure rolls back both the delete and the inserts. timeStamp is passed to
     * TimeHelper to compute the absolute opening and closing times.
     */
    public void insertSessionList(ArrayList<Session> sessionList,String event_id,String timeStamp) {

        db = dbHelper.getWritableDatabase();

        try {
            db.beginTransaction();

            // Matches only rows written with se_isMeeting false, so meeting rows of the same event
            // survive. SQLite reads the double-quoted "0" as a string literal because no column
            // has that name.
            if(sessionList !=null && sessionList.size()>0) db.delete("sessionTable",StaticResources.B_SESSION_EVENT_ID + " = ? AND "+"se_isMeeting" +" = \"0\"", new String[] { event_id });

            ContentValues sessionValues;

            for (Session session : sessionList) {
                sessionValues = new ContentValues();
                sessionValues.put("se_id", session.getId());
                sessionValues.put(StaticResources.B_SESSION_EVENT_ID, event_id);
                sessionValues.put("se_eventday", session.getEvent_day_id());
                sessionValues.put("se_time", session.getTime());
                sessionValues.put("se_opening", session.getOpening());
                sessionValues.put("se_description", session.getDescription());
                sessionValues.put("se_shortdesc", session.getShort_description());
                sessionValues.put("se_room", session.getRoom());
                sessionValues.put("se_title", session.getTitle());
                sessionValues.put("se_sorder", session.getOrder());
                sessionValues.put("se_stream", session.getEvent_stream_id());
                sessionValues.put("se_closing", session.getClosing());
                sessionValues.put("se_rate", session.getRate());
                sessionValues.put("se_numspeakers", session.getNumspeakers());
                sessionValues.put("se_translation", session.getTranslationOf());
                // Written as false so the delete at the top of this method can recognise regular
                // sessions later.
                sessionValues.put("se_isMeeting", false);
                sessionValues.put("se_isOnline", session.isOnlineSession());
                sessionValues.put("se_urlVideo", session.getVideoUrl());
                sessionValues.put("se_onlineImage", session.getSessionImage());
                sessionValues.put("se_isRegistrable", session.isRegistrable());
                sessionValues.put("se_registerCapacity", session.getRegisterCapacity());
                sessionValues.put("se_userRegister", session.isUserRegister());
                // These absolute times are the values getFilterByDate compares against the current
                // time.
                sessionValues.put("se_closingTime", TimeHelper.getEndTimeSession(session,timeStamp));
                sessionValues.put("se_openingTime", TimeHelper.getBeginTimeSession(session,timeStamp));
                db.insertOrThrow("sessionTable", null, sessionValues);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());

        } finally {
            db.endTransaction();
            if (db != null) {
                db.close();
            }
        }


    }
    /**
     * Deletes rows whose se_id equals the decimal text of ID. It always returns false, whether or
     * not a row was removed.
     */
    @Override
    public boolean deleteById(Object row, long ID) {
        db = dbHelper.getWritableDatabase();
        db.delete("sessionTable", "se_id = ?", new String[] { String.valueOf(ID) });

        if (db != null) {
            db.close();
        }
        return false;
    }
    /**
     * Not supported here; returns null.
     */
    @Override
    public Integer countByField() {
        return null;
    }
    /**
     * Not supported here; returns null.
     */
    @Override
    public Integer countByEventByField(String idField,String eventId) {
        return null;
    }

    /**
     * Returns the sessions of one day that have a like row whose status is not 2. Optional filters
     * are a stream id list and a title prefix, and results are ordered by se_time as text. A null
     * category_list is treated as empty. SQLite errors produce an empty list.
     */
    public ArrayList<Session> getFavsSessionsbyEventDayBySearchWordByStream(String search_word,String event_day_id,String category_list)
    {
        if(category_list==null){category_list="";}
        String category="";
        ArrayList<Session> sessionListArr=new ArrayList<Session>();
        Cursor cursor =null;

        try {

            db = dbHelper.getReadableDatabase();

            // The INNER JOIN keeps only sessions with a like row. Meetings are not excluded, since
            // insertMeetingList gives each one a like row. Placeholders appear in the order day,
            // then streams, matching args below.
            String query =   "  SELECT   DISTINCT * FROM sessionTable" +
                             " LEFT JOIN streamTable" +
                             " ON sessionTable.se_stream=streamTable.st_id" +
                             "  JOIN sessionLikeTable" +
                             " ON sessionLikeTable.selk_id = sessionTable.se_id" +
                             "  WHERE (se_eventday = ?  " + (!category_list.equals("") ? "AND  streamTable.st_id IN (" + getPlaceholders(splitList(category_list).length) + ")" : category) + " AND se_title LIKE " + DatabaseUtils.sqlEscapeString(search_word + "%") + "  AND sessionLikeTable.selk_status!=2 ) ORDER BY sessionTable.se_time";

            ArrayList<String> args = new ArrayList<String>();
            args.add(event_day_id);
            if (!category_list.equals("")) Collections.addAll(args, splitList(category_list));

            cursor = db.rawQuery(query, args.toArray(new String[0]));

            if (cursor != null && cursor.moveToFirst())
            {
                if (cursor.getCount() > 0)
                {
                    do {
                        // Builds the Session from the session columns and the Stream from the
                        // streamTable columns of the same row. The LEFT JOIN leaves stream columns
                        // NULL for sessions without a matching stream.
                        Session session = (Session) getInstance(context).getEntity(cursor);
                        Stream stream=(Stream) ORMStream.getInstance(context).getEntity(cursor);
                        session.setStream(stream);
                        sessionListArr.add(session);
                    }while(cursor.moveToNext());

                }else sessionListArr=new ArrayList<Session>();
            }
        }catch (android.database.sqlite.SQLiteException e)
        {
            sessionListArr=new ArrayList<Session>();
        } catch (SQLException e)
        {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+e.getMessage());
            sessionListArr=new ArrayList<Session>();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return sessionListArr;
    }



    /**
     * Same filtering as the favourites query but without the like join. It excludes MT meeting
     * rows. category_list must not be null, because equals is called on it directly.
     */
    public ArrayList<Session> getSessionsbyEventDayBySearchWordByStream(String search_word,String event_day_id,String category_list)
    {

        String category="";
        ArrayList<Session> sessionListArr=new ArrayList<Session>();
        Cursor cursor =null;

        try {

            db = dbHelper.getReadableDatabase();

            String query = "  SELECT   DISTINCT * FROM sessionTable" +
                           " LEFT JOIN streamTable" +
                           " ON sessionTable.se_stream=streamTable.st_id" +
                           "  WHERE (se_eventday = ?  " + (!category_list.equals("") ? "AND  streamTable.st_id IN (" + getPlaceholders(splitList(category_list).length) + ")" : category) + " AND se_title LIKE " + DatabaseUtils.sqlEscapeString(search_word + "%") + "  AND sessionTable.se_id NOT LIKE  'MT%') ORDER BY sessionTable.se_time";

            ArrayList<String> args = new ArrayList<String>();
            args.add(event_day_id);
            if (!category_list.equals("")) Collections.addAll(args, splitList(category_list));

            cursor = db.rawQuery(query, args.toArray(new String[0]));

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0)
            {
                do {
                    Session session = (Session) getEntity(cursor);
                    Stream stream=(Stream) ORMStream.getInstance(context).getEntity(cursor);
                    session.setStream(stream);
                    sessionListArr.add(session);

                }while(cursor.moveToNext());

            }else
            {
                System.out.println(" Cursor is null or empty");
                sessionListArr=new ArrayList<Session>();
            }

        } catch (android.database.sqlite.SQLiteException e) {
            sessionListArr=new ArrayList<Session>();
            Utils.printMessage("Could not open 32 in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+e.getMessage());
            sessionListArr=new ArrayList<Session>();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return sessionListArr;
    }

    /**
     * Returns sessions whose opening and closing times bracket the current moment, optionally
     * limited by streams and a title prefix. The date filter goes first because the other
     * fragments begin with AND. Only stream ids are bound, since the time is inlined and the
     * search word is escaped. An exception part way through keeps the sessions already added.
     */
    public ArrayList<Session> getNowSessionsbyEventDayBySearchWordByStream(String search_word,String categories) {
        ArrayList<Session> sessionListArr=new ArrayList<Session>();
        Cursor cursor =null;

        try {

            db = dbHelper.getReadableDatabase();

            String query = "SELECT DISTINCT * FROM sessionTable " +
                            "LEFT JOIN streamTable ON sessionTable.se_stream=streamTable.st_id" +
                            " WHERE " +
                            "("       +
                            getFilterByDate()+
                            getFilterByCategories(categories)+
                            getFilterBySearchWord(search_word)+
                            ")"+ " ORDER BY sessionTable.se_time";

            ArrayList<String> args = new ArrayList<String>();
            if (!categories.isEmpty()) Collections.addAll(args, splitList(categories));

            cursor = db.rawQuery(query, args.toArray(new String[0]));


            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0)
            {
                do {
                    Session session = (Session) getInstance(context).getEntity(cursor);
                    Stream stream=(Stream) ORMStream.getInstance(context).getEntity(cursor);
                    session.setStream(stream);
                    sessionListArr.add(session);
                }while(cursor.moveToNext());

            }



        } catch (Exception ex) {
         Utils.printMessage("Exception:"+ex.getMessage());
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return sessionListArr;
    }
    /**
     * Runs through every matching row and keeps the last one, since se_id is not unique. When no
     * row matches or a SQLite error occurs, it returns an empty new Session rather than null.
     */
    public Session getSessionsbyId(String id)
    {

        Session session=new Session();
        Cursor cursor =null;

        try {

            db = dbHelper.getReadableDatabase();

            String query = "SELECT   * FROM sessionTable WHERE se_id = ?";

            cursor = db.rawQuery(query, new String[] { id });


            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0)
            {
                do {
                    session = (Session) getInstance(context).getEntity(cursor);
                }while(cursor.moveToNext());

            }else
            {
                System.out.println(" Cursor is null or empty");
                session=new Session();
            }


        } catch (android.database.sqlite.SQLiteException e) {
            session=new Session();
            Utils.printMessage("Could not open 33 in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+e.getMessage());
            session=new Session();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return session;
    }


    /**
     * Reads only the first member row of the meeting, by column position 0 to 5, so it depends on
     * memberTable's column order. It returns null when nothing matches or the query fails.
     * String.valueOf turns a null id into the text "null".
     */
    public MeetingMember getMemberMeetingById(String meeting_id)
    {
        MeetingMember member=null;

        Cursor cursor =null;

        try {

            db = dbHelper.getReadableDatabase();

            String query = "  SELECT * FROM memberTable  WHERE me_meetingId = " + DatabaseUtils.sqlEscapeString(String.valueOf(meeting_id));

            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0)
            {
                member=new MeetingMember(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5));
            }else System.out.println(" Cursor is null or empty");
        } catch (android.database.sqlite.SQLiteException e) {
            Utils.printMessage("getSessionById error database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+e.getMessage());

        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }



        return member;
    }

    /**
     * Lists an event's days sorted by da_day as text. Each Days is built from columns 0 to 4 in
     * the order create defines them: da_id, da_opening, da_closing, event id, da_day. A missing
     * event or a SQLite error gives an empty list.
     */
    public ArrayList<Days> getDaysbyEventId(String eventId)
    {
        ArrayList<Days> days=new ArrayList<Days>();
        Cursor c =null;

        try {
            db = dbHelper.getReadableDatabase();

            String query = "SELECT * FROM dayTable WHERE " + StaticResources.B_DAY_EVENT_ID + " = ? ORDER BY da_day ASC ";

            c = db.rawQuery(query, new String[] { eventId });

            if (c != null && c.moveToFirst() && c.getCount() > 0)
            {
                do {
                    days.add(new Days(c.getString(0),c.getString(1),c.getString(2),c.getString(3),c.getString(4)));
                }while(c.moveToNext());

            }else
            {
                System.out.println(" Cursor is null or empty  on days");
                days=new ArrayList<Days>();
            }

        } catch (android.database.sqlite.SQLiteException e) {
            days=new ArrayList<Days>();
            Utils.printMessage("Could not open 26 in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+e.getMessage());
            days=new ArrayList<Days>();
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }

        return days;
    }


    /**
     * Writes only se_userRegister for the session's se_id. Returns false when the update throws.
     */
    @Override
    public boolean update(Object _Object) {
        Session session= (Session) _Object;
        db =dbHelper.getWritableDatabase();
        boolean updated = false;

        try {

            db.beginTransaction();


            ContentValues initialValues = new ContentValues();

            initialValues.put("se_userRegister", session.isUserRegister());
            String[] whereArgs = new String[]{session.getId()};
            // The affected row count is ignored, so true is returned even when no session has this
            // id.
            db.update("sessionTable", initialValues, "se_id=?", whereArgs);
            db.setTransactionSuccessful();
            updated = true;

        } catch (Exception ex) {
        Utils.printMessage(ex.getMessage());

        }
        finally {
            db.endTransaction();
            if (db != null) {
                db.close();
            }
        }

        return updated;
    }
    /**
     * Not supported here; always returns false.
     */
    @Override
    public boolean insert(Object _Object) {

        return false;
    }

    /**
     * Not supported here; always returns false.
     */
    @Override
    public  boolean delete(Object _Object) {
        return false;
    }

    /**
     * Not supported here; returns null.
     */
    @Override
    public Object getById(String id) {
        return null;
    }

    /**
     * Not supported here; returns null.
     */
    @Override
    public Object getBySearchword(String search_word) {

        return null;
    }
}
