/*
 * Marks Cloudy Inc as a favourite sponsor while online and checks it under its Gold header in the
 * favourites tab. It then cuts the network and unmarks the sponsor from that tab. The test checks
 * that FavoriteManager drops sponsor 500 and that the favourites list no longer holds the name,
 * both at once and after a search that would otherwise match it.
 */
package com.jalnono.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.jalnono.AppTest;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.exhibitors.Attendee;
import com.jalnono.exhibitors.Ui;
import com.jalnono.main.R;
import com.jalnono.sponsors.fragments.SponsorFragment;
import com.jalnono.sponsors.fragments.SponsorsFavsFragment;

import org.junit.Test;

import java.util.List;

/** A favourite sponsor removed from the favourites tab while the device is offline: neither listed nor found by search. */
public class SponsorFavouritesOfflineTest extends AppTest {

    @Test
    public void anOfflineUnmarkLeavesTheFavouritesTabAtOnce() {
        Attendee.menu(driver);
        driver.click(com.jalnono.eccore.R.id.btn_menu_sponsors);
        Ui.tapIn(driver, Ui.page(driver, SponsorFragment.class).getView(), "Cloudy Inc", R.id.sponsor_favourite);
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "Favourites");
        View favs = Ui.page(driver, SponsorsFavsFragment.class).getView();
        assertEquals(List.of("Gold", "Cloudy Inc"), Ui.texts(favs.findViewById(R.id.my_sponsors_favs_list)));

        ConnectivityManager cm = (ConnectivityManager) driver.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info, set through the Robolectric shadow, makes the connectivity
        // manager report no network, so the next unmark happens offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Ui.tapIn(driver, favs, "Cloudy Inc", R.id.sponsor_favourite);
        assertFalse(FavoriteManager.getInstance(driver.current()).isFavouriteSponsor("500"));
        // favs is the view fetched before going offline, so this checks that the same tab updates
        // without being looked up again.
        assertFalse(Ui.texts(favs.findViewById(R.id.my_sponsors_favs_list)).contains("Cloudy Inc"));
        Ui.search(driver, "Cloud");
        assertFalse(Ui.texts(favs.findViewById(R.id.my_sponsors_favs_list)).contains("Cloudy Inc"));
    }
}
