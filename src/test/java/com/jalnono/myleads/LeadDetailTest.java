/*
 * Takes a new lead through the detail screen reached by scanning a known attendee code. The stored
 * result is then read from the server state through Leads.lead. Leaving with an unsaved note and
 * rating raises a save prompt and then a share prompt. Accepting both must store the note, the
 * rating and the share flag, and must leave the detail. Saving first through the more button must
 * keep a later back press from asking again.
 */
package com.jalnono.myleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.AppTest;
import com.jalnono.attendees.Screens;
import com.jalnono.eccore.R;
import com.jalnono.myleads.platform.LeadsMainActivity;

import org.junit.Test;

/** A new lead's note and rating: leaving unsaved asks first, saving asks to share my contact, the server stores it. */
public class LeadDetailTest extends AppTest {

    @Test
    public void leavingANewLeadAsksToSaveItThenToShareMyContact() {
        LeadsMainActivity leads = Leads.open(driver);
        Leads.scan(driver, leads, "ATT-1002");
        ((EditText) driver.view(R.id.item_detail_lead_note)).setText("Wants a quote");
        ((SimpleRatingBar) driver.view(R.id.ratingBarLeads)).setRating(3);
        // Leaving with an unsaved note and rating is what raises the confirmation; settling lets
        // the dialog appear.
        driver.current().onBackPressed();
        driver.settle();
        assertTrue(driver.dialogTexts().toString(), driver.dialogTexts().contains(
                driver.current().getString(R.string.are_you_sure_you_want_to_leave_without_saving_the_contact_information)));
        // The positive button is the save choice; the share question follows, with the attendee's
        // name filled into the format string.
        driver.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(driver.dialogTexts().toString(), driver.dialogTexts().contains(
                String.format(driver.current().getString(R.string.do_you_want_to_share_information), "Mia Multi")));
        driver.clickDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals("Wants a quote", Leads.lead("1002").get("note").getAsString());
        // The rate comes back as a string, so it is parsed and compared with zero tolerance: a
        // rating of 3 on the bar must read exactly 3.0.
        assertEquals(3f, Float.parseFloat(Leads.lead("1002").get("rate").getAsString()), 0f);
        assertTrue(Leads.lead("1002").get("share_my_contact").getAsBoolean());
        assertNotEquals(LeadsDetail.class, driver.current().getClass());
    }

    @Test
    public void aLeadSavedBeforeOpeningMoreIsNotOfferedForSavingAgain() {
        LeadsMainActivity leads = Leads.open(driver);
        android.app.Activity detail = Leads.scan(driver, leads, "ATT-1002");
        // The more button raises two prompts, accepted in turn, after which the lead must already
        // exist on the server.
        com.jalnono.schedule.Ui.tapButton(driver, R.id.detail_more);
        driver.clickDialog(DialogInterface.BUTTON_POSITIVE);
        driver.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Leads.lead("1002") != null);
        driver.current().finish(); // back from the attendee's page (kept off the history) to the lead
        driver.settle();

        // Back is pressed on the kept detail instance. No dialog and a finishing activity show
        // that the saved lead is not offered again.
        detail.onBackPressed();
        driver.settle();
        assertTrue(driver.dialogTexts().toString(), driver.dialogTexts().isEmpty());
        assertTrue(detail.isFinishing());
    }
}
