/*
 * Checks what the leads screen does with a scanned code. Scan results are handed straight to the
 * screen through the Leads helper. An unknown code raises a dialog with the not-found text, and a
 * known attendee code opens the lead detail. An exhibitor's code adds a second line to that text,
 * but only after the exhibitor list has been fetched from the menu.
 */
package com.jalnono.myleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnono.AppTest;
import com.jalnono.attendees.Screens;
import com.jalnono.eccore.R;
import com.jalnono.myleads.platform.LeadsMainActivity;

import org.junit.Test;

/** A scanned code: an attendee's opens the lead detail; an unknown one is not found. */
public class LeadCaptureTest extends AppTest {

    @Test
    public void aScannedCodeOpensTheAttendeesLeadOrSaysItIsNotFound() {
        LeadsMainActivity leads = Leads.open(driver);
        // The expected text comes from the app's resources, so the comparison holds in any locale.
        String notFound = leads.getString(R.string.attendee_not_found);

        Leads.scan(driver, leads, "NO-SUCH-CODE");
        assertTrue(driver.dialogTexts().toString(), driver.dialogTexts().contains(notFound));
        // The alert is closed so that it does not stay over the screen during the second scan.
        driver.dialog().dismiss();

        assertEquals(LeadsDetail.class, Leads.scan(driver, leads, "ATT-1002").getClass());
        assertTrue(driver.texts().contains("Mia Multi"));
        assertFalse(driver.texts().contains(notFound));
    }

    @Test
    public void anExhibitorsCodeIsNotAnAttendeeButTheAlertSaysItCouldBeAnExhibitor() {
        Screens.menu(driver, "oscar@example.com", "oscar-pass-1");
        driver.click(R.id.btn_menu_exhibitors); // the exhibitors, with their codes, are fetched and stored
        // Back returns to the menu, where the leads button can then be clicked.
        driver.current().onBackPressed();
        LeadsMainActivity leads = (LeadsMainActivity) driver.click(R.id.btn_menu_leads);

        Leads.scan(driver, leads, "EXH-600");
        // The two strings are joined by one newline and must equal a dialog text as a whole entry.
        String hinted = leads.getString(R.string.attendee_not_found) + "\n" + leads.getString(R.string.could_be_an_exhibitor);
        assertTrue(driver.dialogTexts().toString(), driver.dialogTexts().contains(hinted));
    }
}
