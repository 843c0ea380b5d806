/*
 * Checks the personal schedule, which lists only what the user saved. openMySchedule favourites a
 * session in the agenda and then goes to My schedule, so each test starts with that session saved.
 * showDay turns the day pager, and noResultsShown looks through the whole window for a visible
 * no-results view. The tests cover listing by day, unfavouriting a session so that its row and its
 * server like disappear, opening a meeting's detail, and a stream filter that empties the list.
 */
package com.jalnono.myschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.AppTest;
import com.jalnono.components.items.NoResultsView;
import com.jalnono.main.R;
import com.jalnono.myschedule.activities.MeetingDetailActivity;
import com.jalnono.myschedule.fragment.MyScheduleFragment;
import com.jalnono.schedule.Ui;

import org.junit.Test;

/** My schedule: the sessions an attendee saved and her one-to-one meetings, by day. */
public class MyScheduleTest extends AppTest {

    /** Ana saves the opening keynote from the agenda, then opens My schedule from the menu. */
    private void openMySchedule() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_schedule);
        Ui.row(driver, "Opening keynote").findViewById(R.id.session_favourite).performClick();
        // Settling lets the favourite reach the server before the agenda is left.
        driver.settle();
        // The action bar button goes back to the menu.
        driver.click(R.id.action_bar_btn);
        driver.click(R.id.btn_menu_myschedule);
        assertTrue(driver.fragments().get(0) instanceof MyScheduleFragment);
    }

    private void showDay(int day) {
        ((ViewPager) driver.view(R.id.schedule_view_pager)).setCurrentItem(day);
        driver.settle();
    }

    private boolean noResultsShown() {
        boolean shown = false;
        // The result is OR-ed over every view, so any single visible no-results view makes it
        // true.
        for (View v : Ui.all(driver.current().getWindow().getDecorView())) shown |= v instanceof NoResultsView && v.isShown();
        return shown;
    }

    @Test
    public void mySchedulesListsTheSavedSessionsAndMeetingsByDayAndRemovesOne() {
        openMySchedule();
        // Day 0 lists exactly the saved session; day 1 lists exactly the one meeting.
        assertEquals(1, Ui.listWith(driver, "Opening keynote").getAdapter().getCount());
        showDay(1);
        assertEquals(1, Ui.listWith(driver, "Meeting - Mia Multi").getAdapter().getCount());
        showDay(0);

        Ui.row(driver, "Opening keynote").findViewById(R.id.session_favourite).performClick();
        driver.settle();
        // Unfavouriting must delete the like row for session "400" on the server, not just hide
        // the row.
        assertTrue(Ui.gone("likes", "user_id", "100", "type", "session", "resource_id", "400"));
        assertFalse(driver.texts().contains("Opening keynote"));
    }

    @Test
    public void tappingAMeetingOpensItsDetail() {
        openMySchedule();
        showDay(1);
        Ui.tapRow(driver, "Meeting - Mia Multi");
        assertEquals(MeetingDetailActivity.class, driver.current().getClass());
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Mia Multi", "Partner Co", "Sales")));
    }

    @Test
    public void theStreamFilterAppliesToMySchedule() {
        openMySchedule();
        driver.click(R.id.s_action_filter);
        // Keeping only the Workshops stream filters out the saved keynote, so the list is empty
        // and the no-results view shows.
        Ui.tapText(driver, "Workshops");
        driver.click(R.id.stream_filter_ok);
        assertTrue(driver.fragments().get(0) instanceof MyScheduleFragment);
        assertTrue(noResultsShown());
    }
}
