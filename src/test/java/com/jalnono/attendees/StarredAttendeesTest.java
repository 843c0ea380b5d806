/*
 * Drives one user through starring an attendee on the directory and unstarring it again from the
 * starred page, checking the fake server's likes after each tap. Login and row lookup go through
 * Screens and the shared AppDriver, and each heart is found inside a row that shows the attendee's
 * name. After starring, the test backs out to the menu and reopens the directory, then switches
 * the pager to the starred page.
 */
package com.jalnono.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.R;

import org.junit.Test;

/** A heart on the directory stars an attendee on the server; the starred page lists and unstars it. */
public class StarredAttendeesTest extends AppTest {

    /**
     * True when any like in the fake server's state belongs to user 100 and has type attendee; it
     * does not check which attendee was liked, so any attendee like by user 100 counts.
     */
    private static boolean anaLikesMia() {
        for (JsonElement el : AppDriver.server.state().getAsJsonArray("likes")) {
            com.google.gson.JsonObject l = el.getAsJsonObject();
            if (l.get("user_id").getAsString().equals("100") && l.get("type").getAsString().equals("attendee")) return true;
        }
        return false;
    }

    @Test
    public void aStarredAttendeeIsListedOnTheStarredPageAndUnstarredThere() {
        com.jalnono.attendees.Screens.menu(driver, "ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_attendees);
        Screens.row(driver.current().getWindow().getDecorView(), "Mia Multi").findViewById(R.id.item_favourite).performClick();
        driver.settle();
        assertTrue(anaLikesMia());

        driver.current().onBackPressed();
        driver.settle();
        driver.click(R.id.btn_menu_attendees);
        ViewPager pager = driver.view(com.jalnono.main.R.id.speaker_tab_view_pager);
        // Moves the pager to its third page, which the next line expects to hold the starred
        // attendees list.
        pager.setCurrentItem(2);
        driver.settle();
        android.view.View starred = driver.view(com.jalnono.main.R.id.starred_attendees_list);
        assertTrue(driver.texts().contains("Mia Multi"));
        // find checks the root first, so when the starred list is itself a ViewGroup showing the
        // name, the list is returned and findViewById picks the first heart inside it.
        Screens.find(starred, android.view.ViewGroup.class, "Mia Multi").findViewById(R.id.item_favourite).performClick();
        driver.settle();
        assertFalse(anaLikesMia());
    }
}
