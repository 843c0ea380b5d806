package com.jalnono.exhibitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.exhibitors.fragment.ExhibitorFragment;
import com.jalnono.main.menu.MenuActivity;

import org.junit.Test;

/** ana logged in but no longer an attendee of event 10. */
public class ExhibitorGameNotAttendeeTest extends AppTest {

    @Test
    public void theGameOfANonAttendeeIsThePlainListWithTheGameFlag() {
        AppDriver.server.edit(s -> {
            JsonArray attendees = s.getAsJsonArray("attendees");
            for (int i = attendees.size() - 1; i >= 0; i--) {
                if (attendees.get(i).getAsJsonObject().get("id").getAsString().equals("1000")) attendees.remove(i);
            }
        });
        Activity menu = Attendee.menu(driver);
        assertTrue(driver.texts().contains("Exhibitors"));
        // the game item is private, so the menu leaves it out for her; its handler routes her so
        ((MenuActivity) menu).clickOnExhibitorGame();
        Activity list = driver.settle();
        assertEquals(MainExhibitorsTabActivity.class, list.getClass());
        assertTrue(list.getIntent().getBooleanExtra("isgame", false));
        Ui.assertShows(Ui.texts(Ui.page(driver, ExhibitorFragment.class).getView()), "Acme Devices", "Codeworks");
    }
}
