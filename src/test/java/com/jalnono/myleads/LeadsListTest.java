/*
 * Opens the leads list as the organizer and checks that a lead from the server is listed. A search
 * that matches its name keeps it, while a search with no match removes it and shows the no-results
 * view.
 */
package com.jalnono.myleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalnono.AppTest;
import com.jalnono.attendees.Screens;
import com.jalnono.eccore.R;

import org.junit.Test;

/** My leads from the menu: the server's leads listed, and a search with no match. */
public class LeadsListTest extends AppTest {

    @Test
    public void theServersLeadsAreListedAndSearched() {
        Leads.open(driver);
        assertTrue(driver.texts().toString(), driver.texts().contains("Ana Attendee"));
        Screens.search(driver, "Ana");
        assertTrue(driver.texts().contains("Ana Attendee"));
        Screens.search(driver, "nobody-by-this-name");
        assertFalse(driver.texts().contains("Ana Attendee"));
        // The unmatched search must also make the no-results view visible, not just empty the
        // list.
        assertEquals(View.VISIBLE, driver.view(R.id.no_res_view).getVisibility());
    }
}
