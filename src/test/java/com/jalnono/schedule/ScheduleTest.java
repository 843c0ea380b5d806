/*
 * Checks the agenda screen for a logged-in attendee against the fake server's event "10". The
 * tests cover the day tabs and the fields of a session row, and a leading "Now" tab selected when
 * the server marks the event as running. They also cover toggling a session's favourite, seen on
 * the server, in FavoriteManager and in the heart icon. The last test checks the stream filter,
 * which keeps only the chosen stream and shows no results on a day left empty. openAgenda logs in
 * and opens the agenda from the menu; text reads one TextView inside a row.
 */
package com.jalnono.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.main.R;
import com.jalnono.schedule.activities.ScheduleFilterActivity;
import com.jalnono.schedule.fragments.ScheduleFragment;

import org.junit.Test;

/** The agenda by day, opened from the menu of a logged-in attendee. */
public class ScheduleTest extends AppTest {

    private void openAgenda() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_schedule);
    }

    /**
     * Casts to TextView, so an id that belongs to another view type throws and fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theAgendaHasOneTabPerDayAndRowsWithTimeRoomStreamAndSpeakers() {
        openAgenda();
        assertTrue(driver.fragments().get(0) instanceof ScheduleFragment);
        TabLayout tabs = driver.view(R.id.tabs);
        // The sessions fall on two days, which gives two tabs.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Jun 10", tabs.getTabAt(0).getText().toString());
        assertEquals("Jun 11", tabs.getTabAt(1).getText().toString());
        View row = Ui.row(driver, "Opening keynote");
        assertEquals("9:00 AM - 10:00 AM", text(row, R.id.session_schedule));
        assertEquals("Main Hall", text(row, R.id.session_room));
        assertEquals("1 speaker", text(row, R.id.session_ponents));
        assertEquals("Keynotes", text(row, R.id.session_stream));
        // The stream strip's background must carry the stream's colour, parsed from the same hex
        // string.
        assertEquals(Color.parseColor("#1E3A8A"), ((ColorDrawable) row.findViewById(R.id.rlstream).getBackground()).getColor());
        assertEquals(View.VISIBLE, row.findViewById(R.id.session_favourite).getVisibility());
    }

    @Test
    public void whileSessionsRunTheAgendaOpensOnTheNowTab() {
        // Marking the event as running before login adds the Now tab in front: 3 tabs instead of
        // 2, with index 0 selected.
        AppDriver.server.startEventNow("10");
        openAgenda();
        TabLayout tabs = driver.view(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Now", tabs.getTabAt(0).getText().toString());
        assertEquals(0, ((ViewPager) driver.view(R.id.schedule_view_pager)).getCurrentItem());
        // The Now list holds only the session that is running.
        assertEquals(1, Ui.listWith(driver, "Opening keynote").getAdapter().getCount());
    }

    @Test
    public void theHeartOfARowMarksAndUnmarksTheSessionAsFavourite() {
        openAgenda();
        Ui.row(driver, "Design workshop").findViewById(R.id.session_favourite).performClick();
        driver.settle();
        // The like row for session "401" must be stored on the server before the local state is
        // checked.
        assertTrue(Ui.stored("likes", "user_id", "100", "type", "session", "resource_id", "401"));
        driver.settle();
        // After another settle, FavoriteManager must also report the session as a favourite.
        assertTrue(com.jalnono.eccore.manager.FavoriteManager.getInstance(driver.current()).isFavouriteSession("401"));
        android.widget.ImageView heart = Ui.row(driver, "Design workshop").findViewById(R.id.session_favourite);
        // The heart is identified by the drawable resource it was created from, here the filled
        // icon.
        assertEquals(R.drawable.ic_favorite_colorprimary_24dp, org.robolectric.Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());

        Ui.row(driver, "Design workshop").findViewById(R.id.session_favourite).performClick();
        driver.settle();
        // A second tap removes the like on the server and then in FavoriteManager.
        assertTrue(Ui.gone("likes", "user_id", "100", "type", "session", "resource_id", "401"));
        driver.settle();
        assertFalse(com.jalnono.eccore.manager.FavoriteManager.getInstance(driver.current()).isFavouriteSession("401"));
    }

    @Test
    public void theStreamFilterKeepsTheChosenStreamsAndEmptyDaysShowNoResults() {
        openAgenda();
        driver.click(R.id.s_action_filter);
        assertEquals(ScheduleFilterActivity.class, driver.current().getClass());
        // The filter screen lists each stream by name.
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Keynotes", "Workshops")));
        Ui.tapText(driver, "Workshops");
        driver.click(R.id.stream_filter_ok);

        assertTrue(driver.fragments().get(0) instanceof ScheduleFragment);
        // After filtering, only the workshop remains on day 0.
        assertEquals(1, Ui.listWith(driver, "Design workshop").getAdapter().getCount());
        ((ViewPager) driver.view(R.id.schedule_view_pager)).setCurrentItem(1);
        driver.settle();
        boolean noResults = false;
        // Day 1 has no Workshops session, so a visible no-results view must appear somewhere in
        // the window.
        for (View v : Ui.all(driver.current().getWindow().getDecorView())) {
            noResults |= v instanceof com.jalnono.components.items.NoResultsView && v.isShown();
        }
        assertTrue(noResults);
    }
}
