/*
 * Drives one attendee's detail screen end to end: it signs in through the menu, opens the
 * directory, searches for Mia and opens her row, then checks her answers and taps the favourite,
 * note and chat buttons in turn. Each stored effect is read back from the REST replacement's live
 * state through row, and the note is also checked in the app's local notes table, so a change that
 * only updates the screen fails.
 */
package com.jalnono.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.R;
import com.jalnono.eccore.database.ORMNotes;

import org.junit.Test;

/** An attendee's detail from the directory: answers, favourite, a private note, a chat. */
public class AttendeeDetailTest extends AppTest {

    /**
     * Returns the first object in that state array whose key holds the value as a string, or null
     * when none does; rows without the key are skipped, so a missing field never throws.
     */
    private static JsonObject row(String table, String key, String value) {
        for (JsonElement el : AppDriver.server.state().getAsJsonArray(table)) {
            if (el.getAsJsonObject().has(key) && el.getAsJsonObject().get(key).getAsString().equals(value)) return el.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theDetailShowsAnswersAndStoresFavouriteAndNote() {
        com.jalnono.attendees.Screens.menu(driver, "ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_attendees);
        Screens.search(driver, "Mia");
        Screens.tapRow(driver, "Mia Multi");
        assertEquals(AttendeesDetail.class, driver.current().getClass());
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.List.of("Mia Multi", "Sales", "Partner Co", "Why do you attend?")));

        Screens.tapDetailButton(driver, R.id.attendee_detail_buttons, R.id.detail_fav);
        assertNotNull(row("likes", "resource_id", "102"));

        Screens.tapDetailButton(driver, R.id.attendee_detail_buttons, R.id.detail_note);
        EditText note = driver.dialog().findViewById(R.id.et_message);
        note.setText("Met at the booth");
        // The note is sent from the dialog's own send view, and settle lets the request finish
        // before the server state is read below.
        driver.dialog().findViewById(R.id.notes_fragment_send).performClick();
        driver.settle();
        assertEquals("Met at the booth", row("notes", "resource_id", "1002").get("note").getAsString());
        assertNotNull(ORMNotes.getInstance(driver.current()).getNoteByResourceId("1002", "user"));

        Screens.tapDetailButton(driver, R.id.attendee_detail_buttons, R.id.detail_chat);
        assertEquals(MainMessagesChatActivity.class, driver.current().getClass());
    }
}
