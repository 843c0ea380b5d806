package com.jalnono.eccore.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.AppTest;
import com.jalnono.eccore.model.Note;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The hand-written SQLite layer: the handler creates every table, and an ORM stores and reads back. */
public class DatabaseTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theHandlerCreatesTheTablesOfEveryOrm() {
        SQLiteDatabase db = new DatabaseHandler(context).getHelper().getReadableDatabase();
        Set<String> tables = new HashSet<>();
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
        notes.insertNote(new Note("7", "100", "Met at the stand", "speaker", "300"), "100", "1");

        Note read = notes.getNoteByResourceId("300", "speaker");
        assertEquals("Met at the stand", read.getNote());
        assertNull(notes.getNoteByResourceId("300", "sponsor"));
        assertEquals(1, notes.getNotesToSincro("1").size());
        assertEquals(0, notes.getNotesToSincro("0").size());
    }
}
