/*
 * Exercises the sponsors screens from the attendee menu. It covers the list grouped under category
 * headers with its search, favourites through the heart, the category filter, and the detail with
 * its description, files, web link, favourite, note and analytics count. sponsors() waits until
 * the list is complete before any test goes on. liked checks the server's likes array as text, and
 * FavoriteManager is checked alongside it for the local side.
 */
package com.jalnono.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.exhibitors.Attendee;
import com.jalnono.exhibitors.Ui;
import com.jalnono.main.R;
import com.jalnono.sponsors.activities.CategoriesFilterActivity;
import com.jalnono.sponsors.activities.MainSponsorTabActivity;
import com.jalnono.sponsors.activities.SponsorsDetailActivity;
import com.jalnono.sponsors.fragments.SponsorFragment;
import com.jalnono.sponsors.fragments.SponsorsFavsFragment;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The sponsors from the menu of the attendee ana (user 100, event 10): Gold Cloudy Inc, Silver Pixels Studio. */
public class SponsorsTest extends AppTest {

    private Activity sponsors() {
        Attendee.menu(driver);
        Activity shown = driver.click(com.jalnono.eccore.R.id.btn_menu_sponsors);
        // the login's last answers (the sponsors among them) can arrive after the menu shows
        for (int i = 0; i < 4 && !Ui.texts(list()).contains("Pixels Studio"); i++) shown = driver.settle();
        // Returns the activity from the last settle if one ran, else the one the menu click
        // opened. After four settles without Pixels Studio it returns anyway, and the test's own
        // asserts then fail.
        return shown;
    }

    private View list() {
        return Ui.page(driver, SponsorFragment.class).getView();
    }

    /**
     * Uses the same exact-text match as the speaker tests: user 100, event 10 and the four fields
     * in this order.
     */
    static boolean liked(String type, String id) {
        String mine = "{\"user_id\":\"100\",\"type\":\"" + type + "\",\"event_id\":\"10\",\"resource_id\":\"" + id + "\"}";
        return AppDriver.server.state().getAsJsonArray("likes").toString().contains(mine);
    }

    @Test
    public void sponsorsAreGroupedByCategoryAndSearchedANoMatchShowsNoResults() {
        assertEquals(MainSponsorTabActivity.class, sponsors().getClass());
        // Category headers are list rows too, so each sponsor follows its category: Gold then
        // Cloudy Inc, Silver then Pixels Studio.
        assertEquals(List.of("Gold", "Cloudy Inc", "Silver", "Pixels Studio"), Ui.texts(list().findViewById(R.id.sponsor_list)));
        Ui.search(driver, "Pix");
        // A search keeps the header of a matching sponsor's category, so Pix leaves Silver and
        // Pixels Studio.
        assertEquals(List.of("Silver", "Pixels Studio"), Ui.texts(list().findViewById(R.id.sponsor_list)));
        Ui.search(driver, "zzz");
        assertEquals(View.VISIBLE, list().findViewById(R.id.no_res_view).getVisibility());
    }

    @Test
    public void aHeartMarksAndUnmarksAFavouriteSponsorShownInTheFavouritesTab() {
        sponsors();
        Ui.tapIn(driver, list(), "Pixels Studio", R.id.sponsor_favourite);
        assertTrue(liked("sponsor", "501"));
        assertTrue(FavoriteManager.getInstance(driver.current()).isFavouriteSponsor("501"));
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "Favourites");
        View favs = Ui.page(driver, SponsorsFavsFragment.class).getView();
        // The favourites tab also groups by category, showing only Silver with Pixels Studio.
        assertEquals(List.of("Silver", "Pixels Studio"), Ui.texts(favs.findViewById(R.id.my_sponsors_favs_list)));
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "All");
        Ui.tapIn(driver, list(), "Pixels Studio", R.id.sponsor_favourite);
        assertFalse(liked("sponsor", "501"));
        // Unmarking is checked on both sides: the like leaves the server and sponsor 501 leaves
        // FavoriteManager.
        assertFalse(FavoriteManager.getInstance(driver.current()).isFavouriteSponsor("501"));
    }

    @Test
    public void theChosenCategoriesFilterTheList() {
        sponsors();
        // The filter action in the options menu opens CategoriesFilterActivity. Choosing Gold and
        // pressing OK returns to the tab activity with only the Gold group left.
        assertEquals(CategoriesFilterActivity.class, Ui.menuItem(driver, R.id.s_action_filter).getClass());
        Ui.tap(driver, driver.view(R.id.categories_list), "Gold");
        assertEquals(MainSponsorTabActivity.class, driver.click(R.id.filter_ok).getClass());
        assertEquals(List.of("Gold", "Cloudy Inc"), Ui.texts(list().findViewById(R.id.sponsor_list)));
    }

    @Test
    public void theDetailShowsTheSponsorAndStoresTheFavouriteAndNote() {
        sponsors();
        assertEquals(SponsorsDetailActivity.class, Ui.tap(driver, list(), "Cloudy Inc").getClass());
        Ui.assertShows(driver.texts(), "Cloudy Inc", "Gold", "Cloudy brochure");
        // the view of the sponsor's detail is counted for the event
        String detail = FirebaseManager.getInstance().getClientUuid(driver.current()) + "/analytics/10/screens/sponsors_detail/500";
        assertEquals(1L, ((Map<?, ?>) driver.firebaseValue(detail)).get("count"));
        WebView description = driver.view(R.id.sponsor_detail_description);
        // The description reaches the WebView as base64 data, so the shadow's last loaded data is
        // decoded before searching it for the text.
        assertTrue(new String(Base64.decode(shadowOf(description).getLastLoadData().data, Base64.DEFAULT)).contains("Cloud hosting."));
        Ui.tap(driver, driver.view(R.id.sponsor_files), "Cloudy brochure");
        // A file opens outside the app, so the last recorded intent carries the brochure's address
        // with the user id appended.
        assertEquals("https://www.example.org/files/cloudy.pdf?user_id=100", driver.otherIntents.get(driver.otherIntents.size() - 1).getDataString());
        Ui.button(driver, R.id.sponsor_detail_buttons, R.id.detail_web);
        // The web button also leaves the app, and its intent carries the sponsor's site.
        assertEquals("https://www.example.org/cloudy", driver.otherIntents.get(driver.otherIntents.size() - 1).getDataString());

        Ui.button(driver, R.id.sponsor_detail_buttons, R.id.detail_fav);
        assertTrue(liked("sponsor", "500"));
        assertTrue(FavoriteManager.getInstance(driver.current()).isFavouriteSponsor("500"));
        // The favourite button toggles, so this second tap removes the like again.
        Ui.button(driver, R.id.sponsor_detail_buttons, R.id.detail_fav);
        assertFalse(liked("sponsor", "500"));

        Ui.button(driver, R.id.sponsor_detail_buttons, R.id.detail_note);
        NoteFragment note = Ui.page(driver, NoteFragment.class);
        ((android.widget.TextView) note.getView().findViewById(R.id.et_message)).setText("Ask for a discount");
        note.getView().findViewById(R.id.notes_fragment_send).performClick();
        // settle lets the note request reach the server before the notes array is searched for the
        // text.
        driver.settle();
        assertTrue(AppDriver.server.state().getAsJsonArray("notes").toString().contains("Ask for a discount"));
    }
}
