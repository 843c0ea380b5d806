/*
 * Drives the app from launch against a server seeded as multi-event. It checks that the start
 * screen is the events list, that a public event leads to its menu and back again, that a private
 * event leads to the login, and that the category filter narrows the list. The seeding runs before
 * each test, so every test launches against the same two events.
 */
package com.jalnono.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.events.fragment.EventsFragment;
import com.jalnono.events.fragment.filter.EventsFilterActivity;
import com.jalnono.main.R;
import com.jalnono.main.login.LoginFragment;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.schedule.Ui;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** The events list of a multi-event app, from its start. */
public class EventsTest extends AppTest {

    @Before
    public void seed() {
        // This runs before each test's launch, so the list the app loads already holds both events
        // the tests assert on.
        AppDriver.server.makeMultiEvent();
    }

    @Test
    public void theAppStartsOnTheEventsListAndAPublicEventOpensItsMenu() {
        driver.launch();
        assertTrue(driver.fragments().get(0) instanceof EventsFragment);
        Ui.text(driver, "Partner Expo 2026");
        assertTrue(driver.texts().containsAll(Arrays.asList("Demo Conference 2026", "Partner Expo 2026")));

        Ui.tapText(driver, "Partner Expo 2026");
        assertEquals(MenuActivity.class, driver.current().getClass());
        // The menu's events button returns to the list, as the fragment check after it shows.
        driver.click(R.id.btn_menu_events);
        assertTrue(driver.fragments().get(0) instanceof EventsFragment);

        Ui.tapText(driver, "Partner Expo 2026");
        driver.current().onBackPressed(); // back on the menu of a multi-event app
        // settle runs before the top fragment is read, as after every other action in these tests.
        driver.settle();
        assertTrue(driver.fragments().get(0) instanceof EventsFragment);
    }

    @Test
    public void aPrivateEventAsksForTheLogin() {
        driver.launch();
        Ui.tapText(driver, "Demo Conference 2026");
        // An event that is not public sends the user to the login instead of the event menu.
        assertTrue(driver.fragments().get(0) instanceof LoginFragment);
    }

    @Test
    public void theFilterListsTheEventsOfTheChosenCategory() {
        driver.launch();
        Ui.text(driver, "Partner Expo 2026");
        // The exhibitors package's Ui helper clicks the shown action bar item with this id, then
        // settles.
        com.jalnono.exhibitors.Ui.menuItem(driver, R.id.s_action_filter);
        assertEquals(EventsFilterActivity.class, driver.current().getClass());

        Ui.tapText(driver, "Expos"); // the categories come from the server
        driver.click(R.id.stream_filter_ok);
        assertTrue(driver.fragments().get(0) instanceof EventsFragment);
        Ui.text(driver, "Partner Expo 2026");
        // Choosing Expos keeps Partner Expo 2026 and drops Demo Conference 2026, so events of
        // other categories are hidden.
        assertFalse(driver.texts().contains("Demo Conference 2026"));
        // The stored categories keep the status the server gave them.
        assertEquals("1", ORMEvents.getInstance(driver.current()).getEventCategoryList().get(1).getStatus());
    }
}
