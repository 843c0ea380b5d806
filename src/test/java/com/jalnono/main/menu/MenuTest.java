/*
 * Logs in a fixture user and exercises the menu: which items, colours and badges it shows, that
 * each action opens its screen and back returns to the menu, the offline and empty-item alerts,
 * logging out, and leaving the app. Tests call MenuItems.put before logging in, so the menu the
 * login builds includes those items. MenuItems.tap stands in for the user's tap on an action.
 */
package com.jalnono.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.MenuItems;
import com.jalnono.eccore.database.ORMFirebaseSuscription;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.main.login.LoginFragment;
import com.jalnono.main.platform.LoadContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The main menu, reached from the app's start with a logged-in user. */
public class MenuTest extends AppTest {

    private Activity tap(String action) {
        return MenuItems.tap(driver, action);
    }

    /**
     * Names the screen by the activity's simple name. For LoadContentActivity, which hosts many
     * screens, it adds the first fragment's name after a slash, so the agenda reads
     * LoadContentActivity/ScheduleFragment.
     */
    private static String shown(AppDriver driver) {
        Activity a = driver.current();
        String name = a.getClass().getSimpleName();
        if (a instanceof LoadContentActivity) name += "/" + driver.fragments().get(0).getClass().getSimpleName();
        return name;
    }

    @Test
    public void theGridShowsTheServersItemsWithTheirTitlesAndOnlyThoseTheUsersTicketAllows() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        List<String> texts = driver.texts();
        for (String title : new String[]{"Agenda", "Speakers", "Attendees", "My profile", "Chats", "Maps", "#democonf", "Scan QR", "Info"}) {
            assertTrue(title, texts.contains(title));
        }
        assertTrue(!texts.contains("Leads")); // ticket "organizer" only; the walk below sees it as oscar
        assertEquals(View.VISIBLE, driver.view(com.jalnono.main.R.id.layout_banner).getVisibility());
        // agenda and speakers share the default icon, each painted in its own colour
        for (String[] item : new String[][]{{"agenda", "#1E3A8A"}, {"speakers", "#0F766E"}}) {
            // Each menu cell is found by the tag of its action, and its icon by menu_btn inside
            // that cell.
            ImageView icon = driver.current().getWindow().getDecorView().findViewWithTag(item[0]).findViewById(com.jalnono.eccore.R.id.menu_btn);
            // PorterDuffColorFilter compares by colour and mode, so this checks the SRC_IN tint of
            // each icon.
            assertEquals(new PorterDuffColorFilter(Color.parseColor(item[1]), PorterDuff.Mode.SRC_IN), icon.getDrawable().getColorFilter());
        }
    }

    @Test
    public void theChatsItemShowsABadgeWhileAMessageIsUnread() {
        // Marks one message as unread in the realtime database before login. The finally block
        // removes it so later tests start without it.
        com.google.firebase.database.DatabaseReference unread = com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference("YOUR_APP_ID/chat_v2/pendingToRead/receivers/fb-100/senders/fb-101");
        unread.setValue(1);
        try {
            driver.loginAs("ana@example.com", "ana-pass-1");
            driver.launch(); // the next start, signed in to Firebase since the login
            View chats = driver.current().getWindow().getDecorView().findViewWithTag("chats");
            // Only the chats cell shows the alert icon. The agenda cell serves as the control.
            assertEquals(View.VISIBLE, chats.findViewById(com.jalnono.eccore.R.id.ic_alert).getVisibility());
            View agenda = driver.current().getWindow().getDecorView().findViewWithTag("agenda");
            assertTrue(agenda.findViewById(com.jalnono.eccore.R.id.ic_alert).getVisibility() != View.VISIBLE);
        } finally {
            unread.removeValue();
        }
    }

    @Test
    public void everyMenuActionOpensItsScreenAndBackReturnsToTheMenu() {
        // These items are put before the login so the walk can reach actions that need a link or
        // an object, or an empty one.
        MenuItems.put("121", "Meetings", "https://www.example.org/121");
        MenuItems.put("embed_web", "Embedded", "https://www.example.org/embed");
        MenuItems.put("qa", "Q&A page", "https://www.example.org/qa");
        MenuItems.put("meetings", "My meetings", "");
        MenuItems.put("floor_plan", "Plan", "1");
        // This login's ticket is one that shows leads, which the walk taps.
        Activity menu = driver.loginAs("oscar@example.com", "oscar-pass-1");
        assertEquals(MenuActivity.class, menu.getClass());
        String[][] walk = {
                {"agenda", "LoadContentActivity/ScheduleFragment"},
                {"speakers", "MainSpeakerTabActivity"},
                {"attendees", "MainAttendeeTabActivity"},
                {"sponsors", "MainSponsorTabActivity"},
                {"exhibitors", "MainExhibitorsTabActivity"},
                {"exhibitor_game", "ExhibitorVisitedContainerActivity"},
                {"my_schedule", "LoadContentActivity/MyScheduleFragment"},
                {"my_profile", "LoadContentActivity/MyProfileTabFragment"},
                {"my_favourites", "LoadContentActivity/MyFavoritesFragment"},
                {"floor_map", "LoadContentActivity/MapsFragment"},
                {"floor_plan", "LoadContentActivity/MapsFragment"},
                {"qr", "LoadContentActivity/QRFragment"},
                {"121", "LoadContentActivity/OneTwoOneFragment"},
                {"chats", "MainListRoomActivity"},
                {"feeds", "MainFeedActivity"},
                {"leads", "LeadsMainActivity"},
                {"leaderboard", "LeaderBoardContainerActivity"},
                {"tabs", "TabsActivity"},
                {"embed_web", "WebActivity"},
                {"qa", "WebActivity"},
                {"twitter_feeds", "TwitterActivity"},
                {"post_survey", "SurveyActivity"},
                {"meetings", "WebActivityWinhoutPermissions"},
        };
        // Mismatches are collected rather than asserted one at a time, so a single run reports
        // every action that opened the wrong screen or did not return to the menu.
        List<String> wrong = new ArrayList<>();
        for (String[] step : walk) {
            tap(step[0]);
            if (!shown(driver).equals(step[1])) wrong.add(step[0] + " opened " + shown(driver));
            // Back is pressed and settled after each step because the next tap expects the menu to
            // be current again.
            driver.current().onBackPressed();
            driver.settle();
            if (!(driver.current() instanceof MenuActivity)) wrong.add("back from " + step[0] + " went to " + shown(driver));
        }
        assertEquals(new ArrayList<String>(), wrong);

        // web opens the browser outside the app; meet, with no meeting to join, tells the user so
        int before = driver.otherIntents.size();
        tap("web");
        assertEquals("https://www.example.org/", driver.otherIntents.get(before).getDataString());
        tap("meet");
        assertTrue(driver.dialogTexts().contains("Video call not found"));
        driver.dialog().dismiss();

        // events, last: it leaves the event
        tap("events");
        // Events is tapped after the walk because it leaves the event. Back from its list still
        // settles on the menu.
        assertEquals("LoadContentActivity/EventsFragment", shown(driver));
        driver.current().onBackPressed();
        assertTrue(driver.settle() instanceof MenuActivity);
    }

    @Test
    public void theMenusAlertsForNoConnectionAndForAnItemWithoutData() {
        MenuItems.put("121", "Meetings", "");
        Activity menu = driver.loginAs("ana@example.com", "ana-pass-1");
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // The current network is saved before being removed so it can be restored for the second
        // half of the test.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        tap("tabs");
        // Offline, the tap shows an alert on the menu itself instead of opening a screen.
        assertEquals(menu, driver.current());
        assertTrue(driver.dialogTexts().contains("No connection. Please try again later."));
        driver.dialog().dismiss();

        Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        tap("121"); // an item with no object
        // An item put with an empty object answers with the no-data alert, and its OK button leads
        // to the login fragment.
        assertTrue(driver.dialogTexts().contains("No data available."));
        driver.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(driver.fragments().get(0) instanceof LoginFragment);
    }

    @Test
    public void logOutClearsTheUserAndTheEventAndOpensTheLogin() {
        MenuItems.put("login", "Log in", "");
        Activity menu = driver.loginAs("ana@example.com", "ana-pass-1");
        // The login subscribed the device to the user's topic. Log-out must empty the
        // subscriptions, drop the user and replace the token.
        assertTrue(ORMFirebaseSuscription.getInstance(menu).getSuscriptions().contains("user_100"));
        String oldToken = ORMToken.getInstance(menu).getToken();

        tap("login");
        assertEquals(LoadContentActivity.class, driver.current().getClass());
        assertTrue(driver.fragments().get(0) instanceof LoginFragment);
        assertNull(ORMUser.getInstance(menu).getUser());
        assertTrue(ORMFirebaseSuscription.getInstance(menu).getSuscriptions().isEmpty());
        // A different token after log-out shows that a new token was stored, not that the old one
        // was kept.
        assertTrue(!oldToken.equals(ORMToken.getInstance(menu).getToken()));
    }

    @Test
    public void backFromTheMenuOfASingleEventAppClosesTheApp() {
        Activity menu = driver.loginAs("ana@example.com", "ana-pass-1");
        // In a single-event app, back from the menu finishes it. The menu stays the last activity
        // the driver tracks, and the current event stays stored.
        menu.onBackPressed();
        driver.settle();
        assertTrue(menu.isFinishing());
        assertEquals(menu, driver.activities().get(driver.activities().size() - 1));
        assertEquals("10", ORMInfo.getInstance(RuntimeEnvironment.getApplication()).getCurrentEvent());
    }
}
