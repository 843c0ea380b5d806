/*
 * Exercises the exhibitors screens as the attendee ana: list search with its empty-results view,
 * the favourite heart, the category filter, the detail screen with its file, link, note and
 * analytics, a staff detail, and the visited-exhibitor game. Most tests begin with exhibitors(),
 * which logs her in through Attendee.menu and taps the menu's exhibitors button. Assertions then
 * read both the screen texts, through Ui, and the fake server's JSON state, through
 * AppDriver.server.
 */
package com.jalnono.exhibitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.exhibitors.fragment.ExhibitorFragment;
import com.jalnono.exhibitorsVisited.ExhibitorVisitedContainerActivity;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorVisitedFragment;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorsFavsFragment;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.google.zxing.client.android.Intents;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

/** The exhibitors from the menu of the attendee ana (user 100, attendee 1000, event 10). */
public class ExhibitorsTest extends AppTest {

    /**
     * Returns the activity the click leads to, so callers can assert its class. Attendee.menu runs
     * first so that the exhibitors button is on screen.
     */
    private Activity exhibitors() {
        Attendee.menu(driver);
        return driver.click(com.jalnono.eccore.R.id.btn_menu_exhibitors);
    }

    /**
     * The fragment is looked up afresh on each call rather than kept, so assertions read whichever
     * ExhibitorFragment is added after a search, filter or tab switch.
     */
    private View list() {
        return Ui.page(driver, ExhibitorFragment.class).getView();
    }

    /**
     * Scans the server's likes for a row with user 100 and the given type and resource id. All
     * three are compared as strings, so ids stored as JSON numbers also match through getAsString.
     * An empty array gives false.
     */
    static boolean liked(String type, String id) {
        for (JsonElement e : AppDriver.server.state().getAsJsonArray("likes")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("user_id").getAsString().equals("100") && l.get("type").getAsString().equals(type)
                    && l.get("resource_id").getAsString().equals(id)) return true;
        }
        return false;
    }

    private List<String> analytics() {
        List<String> actions = new ArrayList<>();
        // Reads every child under analytics/actions once and records each as "action resourceId";
        // for example, action open_file with resourceId 600 becomes "open_file 600".
        FirebaseDatabase.getInstance().getReference("analytics/actions").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) {
                // Each child's value is read as a map. If a key is absent, string concatenation
                // writes the text null instead of failing.
                for (DataSnapshot c : s.getChildren()) { java.util.Map<?, ?> m = (java.util.Map<?, ?>) c.getValue(); actions.add(m.get("action") + " " + m.get("resourceId")); }
            }

            @Override
            public void onCancelled(DatabaseError e) {
            }
        });
        // The listener is asynchronous, so the list is returned only after settle has given it the
        // chance to fire.
        driver.settle();
        return actions;
    }

    @Test
    public void theListSearchesByTextAndANoMatchShowsNoResults() {
        assertEquals(MainExhibitorsTabActivity.class, exhibitors().getClass());
        Ui.assertShows(Ui.texts(list()), "Acme Devices", "A1", "Codeworks", "B2");
        Ui.search(driver, "Code");
        assertTrue(Ui.texts(list()).contains("Codeworks"));
        assertFalse(Ui.texts(list()).contains("Acme Devices"));
        // no_res_view stays gone while a row matches and turns visible for the no-match query zzz.
        assertEquals(View.GONE, list().findViewById(R.id.no_res_view).getVisibility());
        Ui.search(driver, "zzz");
        assertEquals(View.VISIBLE, list().findViewById(R.id.no_res_view).getVisibility());
        // a closed exhibitors screen leaves no banner receiver behind
        Intent banner = new Intent("com.jalnono.banner");
        // Counts the receivers registered for the banner action before a fresh exhibitors activity
        // runs through its full lifecycle. Equal counts after destroy mean it unregistered what it
        // had registered.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(banner).size();
        // The activity is built with the current screen's intent, so it gets the same extras as
        // the one opened from the menu.
        Robolectric.buildActivity(MainExhibitorsTabActivity.class, driver.current().getIntent()).setup().pause().stop().destroy();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(banner).size());
    }

    @Test
    public void aHeartMarksAndUnmarksAFavouriteOnTheServerLocallyAndInTheFavouritesTab() {
        exhibitors();
        // Codeworks is exhibitor 601. The heart both adds the server like and marks it in
        // FavoriteManager, and each is checked next.
        Ui.tapIn(driver, list(), "Codeworks", R.id.item_favourite);
        assertTrue(liked("exhibitor", "601"));
        assertTrue(FavoriteManager.getInstance(driver.current()).isFavouriteExhibitors("601"));
        // The tab label is searched for in the whole window, because the tabs lie outside the
        // list's view.
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "Favourites");
        assertTrue(Ui.texts(Ui.page(driver, ExhibitorsFavsFragment.class).getView()).contains("Codeworks"));
        // Going back to All lets list() find the Codeworks row again, and its heart is tapped a
        // second time to unmark it.
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "All");
        Ui.tapIn(driver, list(), "Codeworks", R.id.item_favourite);
        assertFalse(liked("exhibitor", "601"));
        assertFalse(FavoriteManager.getInstance(driver.current()).isFavouriteExhibitors("601"));
    }

    @Test
    public void theCategoryFilterNarrowsTheListAndClearingShowsAll() {
        exhibitors();
        // menuItem returns the activity after settling, so the filter screen's class can be
        // checked directly.
        assertEquals(ExhibitorFilterActivity.class, Ui.menuItem(driver, R.id.s_action_filter).getClass());
        // Hardware covers Acme Devices but not Codeworks, as the next two assertions show.
        Ui.tap(driver, driver.current().findViewById(R.id.expandableListView), "Hardware");
        assertEquals(MainExhibitorsTabActivity.class, driver.click(R.id.apply_filter).getClass());
        assertTrue(Ui.texts(list()).contains("Acme Devices"));
        assertFalse(Ui.texts(list()).contains("Codeworks"));
        Ui.menuItem(driver, R.id.s_action_filter);
        assertEquals(MainExhibitorsTabActivity.class, driver.click(R.id.clear_filter).getClass());
        Ui.assertShows(Ui.texts(list()), "Acme Devices", "Codeworks");
    }

    @Test
    public void anExhibitorUnmarkedOfflineLeavesTheFavouritesTabUnderACategoryFilter() {
        exhibitors();
        Ui.tapIn(driver, list(), "Acme Devices", R.id.item_favourite);
        ConnectivityManager cm = (ConnectivityManager) driver.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, code that asks the ConnectivityManager sees the device as
        // offline, so the next tap unmarks Acme Devices without a connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Ui.tapIn(driver, list(), "Acme Devices", R.id.item_favourite);
        Ui.menuItem(driver, R.id.s_action_filter);
        Ui.tap(driver, driver.current().findViewById(R.id.expandableListView), "Hardware");
        driver.click(R.id.apply_filter);
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "Favourites");
        // Under the Hardware filter, the Favourites tab must not list Acme Devices, because its
        // heart was turned off while offline.
        assertFalse(Ui.texts(Ui.page(driver, ExhibitorsFavsFragment.class).getView()).contains("Acme Devices"));
    }

    @Test
    public void theFilterOfTheFavouritesTabReturnsToTheExhibitors() {
        exhibitors();
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "Favourites");
        // Here the filter opens from the Favourites tab, and applying it must still land on
        // MainExhibitorsTabActivity.
        assertEquals(ExhibitorFilterActivity.class, Ui.menuItem(driver, R.id.s_action_filter).getClass());
        Ui.tap(driver, driver.current().findViewById(R.id.expandableListView), "Hardware");
        assertEquals(MainExhibitorsTabActivity.class, driver.click(R.id.apply_filter).getClass());
    }

    @Test
    public void theDetailShowsTheExhibitorOpensAFileAndStoresTheFavouriteNoteAndAnalytics() {
        exhibitors();
        assertEquals(ExhibitorDetailActivity.class, Ui.tap(driver, list(), "Acme Devices").getClass());
        Ui.assertShows(driver.texts(), "Acme Devices", "A1", "Product sheet", "Oscar Organizer");
        Ui.tap(driver, driver.view(R.id.exhibitor_files), "Product sheet");
        // The newest entry of driver.otherIntents is taken as the intent the file tap produced.
        // Its URL carries user_id=100, ana's user id.
        Intent opened = driver.otherIntents.get(driver.otherIntents.size() - 1);
        assertEquals("https://www.example.org/files/acme.pdf?user_id=100", opened.getDataString());
        Ui.button(driver, R.id.exhibitors_detail_buttons, R.id.detail_web);
        assertEquals("https://www.example.org/acme", driver.otherIntents.get(driver.otherIntents.size() - 1).getDataString());
        // Opening the detail, opening the file and opening the web link each log an action for
        // exhibitor 600, Acme Devices.
        Ui.assertShows(analytics(), "open_exhibitor 600", "open_file 600", "open_rrss 600");

        // The detail's favourite button toggles: the first tap adds the server like and the second
        // removes it.
        Ui.button(driver, R.id.exhibitors_detail_buttons, R.id.detail_fav);
        assertTrue(liked("exhibitor", "600"));
        Ui.button(driver, R.id.exhibitors_detail_buttons, R.id.detail_fav);
        assertFalse(liked("exhibitor", "600"));

        Ui.button(driver, R.id.exhibitors_detail_buttons, R.id.detail_note);
        NoteFragment note = Ui.page(driver, NoteFragment.class);
        assertNotNull(note);
        ((android.widget.TextView) note.getView().findViewById(R.id.et_message)).setText("Ask about tablets");
        // The note text is set directly on the field inside NoteFragment before send is clicked.
        note.getView().findViewById(R.id.notes_fragment_send).performClick();
        driver.settle();
        // The note is matched against the notes array as raw JSON text, so the message passes
        // whatever field holds it.
        assertTrue(AppDriver.server.state().getAsJsonArray("notes").toString().contains("Ask about tablets"));
    }

    @Test
    public void aStaffMemberWhoIsNotAnAttendeeOpensTheStaffDetail() {
        exhibitors();
        Ui.tap(driver, list(), "Codeworks");
        // Sue Stand is on Codeworks's staff but is not an attendee, so tapping her row opens
        // StaffMemberDetailActivity.
        assertEquals(StaffMemberDetailActivity.class, Ui.tap(driver, driver.view(R.id.exhibitor_staff), "Sue Stand").getClass());
        Ui.assertShows(driver.texts(), "Sue Stand", "Sales", "Codeworks");
    }

    @Test
    public void theGameRegistersAScannedExhibitorAsVisited() {
        Attendee.menu(driver);
        Activity game = driver.click(com.jalnono.eccore.R.id.btn_menu_exhibitor_game);
        assertEquals(ExhibitorVisitedContainerActivity.class, game.getClass());
        // On a fresh install the visited count starts at 0.
        assertEquals("0", ((TextView) driver.view(R.id.exhibitor_visited_fragment_numvisited)).getText().toString());
        // The scan button opens a capture activity. No real scan happens; the test hands back a
        // result built with the ZXing Intents keys instead.
        Activity capture = driver.click(R.id.exhibitor_visited_fragment_scan);
        Intent scanned = new Intent(Intents.Scan.ACTION);
        scanned.putExtra(Intents.Scan.RESULT, "EXH-601");
        scanned.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        capture.setResult(Activity.RESULT_OK, scanned);
        capture.finish();
        // receiveResult passes the result to the game's onActivityResult as if the capture screen
        // had returned it with its own intent.
        shadowOf(game).receiveResult(capture.getIntent(), Activity.RESULT_OK, scanned);
        driver.settle();
        assertEquals("1", ((TextView) driver.view(R.id.exhibitor_visited_fragment_numvisited)).getText().toString());
        assertTrue(AppDriver.server.state().getAsJsonArray("visits").toString().contains("\"exhibitor_id\":\"601\""));
        int visitedPages = 0;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) game).getSupportFragmentManager().getFragments()) {
            // Only pages created with type 1 are checked. Exactly one must exist, and its list
            // must show only Codeworks at stand B2.
            if (f instanceof ExhibitorVisitedFragment && f.getArguments().getInt("type") == 1) {
                assertEquals(List.of("Codeworks", "B2"), Ui.texts(f.getView().findViewById(R.id.exhibitors_visited_list)));
                visitedPages++;
            }
        }
        // Counting the pages makes sure the loop did not pass simply because no matching page
        // existed.
        assertEquals(1, visitedPages);
    }
}
