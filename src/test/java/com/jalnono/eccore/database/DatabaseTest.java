/*
 * Exercises the app's hand-written SQLite layer directly, using the Robolectric application
 * context. The first test reads sqlite_master and expects each named table to exist. The second
 * stores a note, reads it back by resource and type, and counts the notes waiting to sync by flag.
 * The third writes lists that fail partway through several ORMs and uses raw queries to check that
 * rows already stored stay as they were. The column helper runs a one-column query on a fresh
 * handler and returns each row's first value as text.
 */
package com.jalnono.eccore.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnono.AppTest;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Beacon;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.model.Room;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The hand-written SQLite layer: the handler creates every table, and an ORM stores and reads back. */
public class DatabaseTest extends AppTest {

    /**
     * Fetched once per test instance; every ORM and handler below gets this same application
     * context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theHandlerCreatesTheTablesOfEveryOrm() {
        SQLiteDatabase db = new DatabaseHandler(context).getHelper().getReadableDatabase();
        Set<String> tables = new HashSet<>();
        // Only rows of type 'table' are read, so indexes and views do not count; each name below
        // must be present, and extra tables are allowed.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        // the tables StaticResources names
        for (String table : new String[]{"appVersionTable", "attendeeLikeTable", "attendeeQuestionOptionsTable", "attendeeQuestionTable", "attendeeResponseTable",
                "attendeesHightlightedTable", "attendeesStarredTable", "attendeesTable", "bannerTable", "beaconTable",
                "cacheTable", "chatGrupalTable", "chatTable", "chatToSendTable", "configTable",
                "dayTable", "eventRegistrationTable", "eventsCategoryTable", "eventsTable", "exhibitorCategoryTable",
                "exhibitorLikeTable", "exhibitorStaffTable", "exhibitorTable", "exhibitorsVisitedTable", "gamePiecesTable",
                "leaderBoardTable", "leadsTable", "mapsTable", "mediaTable", "memberTable",
                "menuTable", "menuconfigTable", "multilanguageTable", "notesTable", "ponentsTable",
                "registrationTable", "roomTable", "sessionLikeTable", "sessionTable", "sessionponentTable",
                "shareTable", "speakerLikeTable", "speakersessionTable", "sponsorCatTable", "sponsorLikeTable",
                "sponsorTable", "statusTable", "streamTable", "tabsTable",
                "termsTable", "tokenTable", "userTable"}) {
            assertTrue(table + " in " + tables, tables.contains(table));
        }
    }

    @Test
    public void aNoteIsStoredAndReadBackByItsResource() {
        ORMNotes notes = ORMNotes.getInstance(context);
        // Stored as resource 300 of type speaker; the last argument is the flag that the two
        // counts below expect getNotesToSincro to filter by: one note for "1", none for "0".
        notes.insertNote(new Note("7", "100", "Met at the stand", "speaker", "300"), "100", "1");

        Note read = notes.getNoteByResourceId("300", "speaker");
        assertEquals("Met at the stand", read.getNote());
        // The same resource id with another type must give null, so the lookup has to match on
        // both id and type.
        assertNull(notes.getNoteByResourceId("300", "sponsor"));
        assertEquals(1, notes.getNotesToSincro("1").size());
        assertEquals(0, notes.getNotesToSincro("0").size());
    }

    /** A list whose saving fails on one row (a repeated lead, an empty entry) leaves the stored list as it was. */
    @Test
    public void aListThatFailsPartwayLeavesTheStoredRowsAsTheyWere() {
        // The first call stores lead 1. The second passes two leads with the same id 2, and the
        // assertion expects neither of them to be stored, so the whole list is dropped when one
        // row fails.
        ORMLeads.getInstance(context).insertLeadsList(Arrays.asList(new Lead("1", "100", "101", "4", "met")), "10");
        ORMLeads.getInstance(context).insertLeadsList(Arrays.asList(new Lead("2", "100", "102", "3", ""), new Lead("2", "100", "102", "3", "")), "10");
        assertEquals(Arrays.asList("1"), column("SELECT lds_id FROM leadsTable"));

        ORMRegistration registrations = ORMRegistration.getInstance(context);
        // Registrations are stored for users 100 and 101. The third call, for user 100, holds a
        // null entry. The expected ids 1 and 2 mean that the new row 3 is not stored and the
        // earlier row 1 for that user is kept.
        registrations.insertRegistrationList(new ArrayList<>(Arrays.asList(new Registration("1", "Ana", "en", "Name", "text"))), "100");
        registrations.insertRegistrationList(new ArrayList<>(Arrays.asList(new Registration("2", "Oscar", "en", "Name", "text"))), "101");
        registrations.insertRegistrationList(new ArrayList<>(Arrays.asList(new Registration("3", "Ana B.", "en", "Name", "text"), null)), "100");
        assertEquals(Arrays.asList("1", "2"), column("SELECT re_id FROM registrationTable ORDER BY re_id"));

        // Gson builds the rooms from JSON; the second list ends with a null element, so saving
        // fails on it and room 2 must not be kept.
        ArrayList<Room> rooms = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"Hall A\",\"event_id\":\"10\"}]", new TypeToken<ArrayList<Room>>() {}.getType());
        ORMRooms.getInstance(context).insertRoomsList(rooms, "10");
        rooms = new Gson().fromJson("[{\"id\":\"2\",\"name\":\"Hall B\",\"event_id\":\"10\"}, null]", new TypeToken<ArrayList<Room>>() {}.getType());
        ORMRooms.getInstance(context).insertRoomsList(rooms, "10");
        assertEquals(Arrays.asList("1"), column("SELECT ro_id FROM roomTable"));

        // Banners and beacons follow the same pattern: one good list, then a list ending in null,
        // and only id 1 may remain.
        ORMBanner.getInstance(context).insertList(new ArrayList<>(Arrays.asList(new Banner("a.png", "5", "5", "1", "1", "10"))));
        ORMBanner.getInstance(context).insertList(new ArrayList<>(Arrays.asList(new Banner("b.png", "5", "5", "1", "2", "10"), null)));
        assertEquals(Arrays.asList("1"), column("SELECT bn_id FROM bannerTable"));

        ORMBeacon.getInstance(context).insertBeacons(new ArrayList<>(Arrays.asList(new Beacon("u", "1", "1", "1", "10", "u11"))), "10");
        ORMBeacon.getInstance(context).insertBeacons(new ArrayList<>(Arrays.asList(new Beacon("u", "1", "2", "2", "10", "u12"), null)), "10");
        assertEquals(Arrays.asList("1"), column("SELECT id FROM beaconTable"));
    }

    /**
     * Opens a new DatabaseHandler on each call, and the cursor is closed by try-with-resources.
     * Values come back in cursor order, so callers comparing more than one value add ORDER BY.
     */
    private List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor c = new DatabaseHandler(context).getHelper().getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }
}
