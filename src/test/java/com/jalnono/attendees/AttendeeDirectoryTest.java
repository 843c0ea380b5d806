/*
 * Walks the attendee directory from the menu: it checks the tab fragment, the page and filter
 * labels and both seed attendees, then searches under different filter fields. A search for
 * "Partner" keeps Mia and drops Oscar. Choosing the name filter drops Mia too, and going back to
 * the company filter shows her again. A search that matches nobody empties the list and shows the
 * no-results view.
 */
package com.jalnono.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.AppTest;
import com.jalnono.attendees.fragment.AttendeesTabFragment;
import com.jalnono.eccore.R;

import org.junit.Test;

/** The attendee directory from the menu: its three pages, search with and without a match, in the field the filter bar chooses. */
public class AttendeeDirectoryTest extends AppTest {

    @Test
    public void theDirectoryListsTheEventsAttendeesAndSearchesThem() {
        com.jalnono.attendees.Screens.menu(driver, "ana@example.com", "ana-pass-1");
        assertEquals(MainAttendeeTabActivity.class, driver.click(R.id.btn_menu_attendees).getClass());
        assertTrue(driver.fragments().get(0) instanceof AttendeesTabFragment);
        assertTrue(driver.texts().containsAll(java.util.List.of("All", "Favourites", "Starred", "Name", "Company", "Role", "Mia Multi", "Oscar Organizer")));

        Screens.search(driver, "Partner");
        assertTrue(driver.texts().contains("Mia Multi"));
        assertFalse(driver.texts().contains("Oscar Organizer"));
        assertEquals(View.GONE, driver.view(com.jalnono.main.R.id.no_res_view).getVisibility());
        // The query text stays in place and only the searched field changes, so Mia vanishing here
        // shows that "Partner" matched her company, not her name.
        driver.click(com.jalnono.main.R.id.attendee_filter_name);
        assertTrue(driver.view(com.jalnono.main.R.id.attendee_filter_name).isSelected());
        assertFalse(driver.view(com.jalnono.main.R.id.attendee_filter_all).isSelected());
        assertFalse(driver.texts().contains("Mia Multi"));
        driver.click(com.jalnono.main.R.id.attendee_filter_company);
        assertTrue(driver.texts().contains("Mia Multi"));

        Screens.search(driver, "nobody-by-this-name");
        assertFalse(driver.texts().contains("Mia Multi"));
        assertEquals(View.VISIBLE, driver.view(com.jalnono.main.R.id.no_res_view).getVisibility());
    }
}
