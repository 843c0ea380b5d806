/*
 * Opens Mia's detail after giving her seed row a website and three social links and adding a
 * meetings item to the menu, then checks where each button leads. Each link button must produce
 * exactly one outside intent, a view action carrying the stored URL, which the driver records in
 * otherIntents because it leaves the app's package. The meeting button opens the in-app web page
 * on the event's meetings panel, with the stored token as a bearer header. When offline, it stays
 * on the detail and shows the connection alert.
 */
package com.jalnono.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.MenuItems;
import com.jalnono.eccore.R;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.web.WebActivityWinhoutPermissions;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * An attendee's social and web links open outside the app; a meeting is requested on the event's
 * meetings page. Run on a phone tall enough to show the detail's three rows of buttons (the
 * default screen shows one).
 */
@org.robolectric.annotation.Config(qualifiers = "+h900dp")
public class AttendeeLinksAndMeetingTest extends AppTest {

    /** Mia, with these links, opened from the directory of a menu that has a meetings item. */
    private void openMia(String site) {
        // The edit changes only the attendee with id 1002, so the other rows keep their seed
        // values and the directory still lists Mia by name.
        AppDriver.server.edit(state -> {
            for (JsonElement el : state.getAsJsonArray("attendees")) {
                JsonObject a = el.getAsJsonObject();
                if (!a.get("id").getAsString().equals("1002")) continue;
                a.addProperty("site_url", site);
                a.addProperty("linkedin_url", "https://linkedin.example/in/mia");
                a.addProperty("twitter_user", "https://twitter.example/mia");
                a.addProperty("facebook_url", "https://facebook.example/mia");
            }
        });
        // Adding the meetings action to the live state before login lets the app read it with the
        // menu; the check below then expects the Request a meeting button.
        MenuItems.put("meetings", "Meetings", "");
        Screens.menu(driver, "ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_attendees);
        Screens.tapRow(driver, "Mia Multi");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.List.of("Website", "LinkedIn", "Twitter", "Facebook", "Request a meeting")));
    }

    @Test
    public void linksOpenInTheBrowserAndAMeetingRequestOpensTheMeetingsPanel() {
        openMia("https://partner.example/mia");
        int[] buttons = {R.id.detail_web, R.id.detail_linkedin, R.id.detail_twitter, R.id.detail_facebook};
        String[] links = {"https://partner.example/mia", "https://linkedin.example/in/mia", "https://twitter.example/mia", "https://facebook.example/mia"};
        for (int i = 0; i < buttons.length; i++) {
            // Counting before each tap ties each new entry to that button alone: for the third
            // button, before is 2 and its intent must sit at index 2.
            int before = driver.otherIntents.size();
            Screens.tapDetailButton(driver, R.id.attendee_detail_buttons, buttons[i]);
            assertEquals(before + 1, driver.otherIntents.size());
            Intent opened = driver.otherIntents.get(before);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
        }

        Screens.tapDetailButton(driver, R.id.attendee_detail_buttons, R.id.detail_request_meeting);
        assertEquals(WebActivityWinhoutPermissions.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Demo Conference 2026"));
        ShadowWebView web = Shadows.shadowOf((WebView) driver.view(com.jalnono.main.R.id.webView));
        // The destiny parameter carries the whole panel URL percent-encoded, including the
        // embedded view, the language, the meetings panel and Mia's attendee id 1002.
        assertEquals("https://client.platform.example/api/v2/apps/341/redirect/10?destiny=https%3A%2F%2Fclient.platform.example"
                + "%2Fdigitalvenue%2F%23%2Fevent%2F10%3Fview%3Dembedded%26lang%3Den%26selectedPanel%3Dmeetings%26attendeeId%3D1002",
                web.getLastLoadedUrl());
        assertEquals("Bearer " + ORMToken.getInstance(driver.current()).getToken(), web.getLastAdditionalHttpHeaders().get("authorization"));

        // Back from the web screen must return to Mia's detail, not to the directory.
        driver.current().onBackPressed();
        driver.settle();
        assertEquals(AttendeesDetail.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Mia Multi"));
    }

    @Test
    public void anInvalidWebsiteOpensNothingAndAnOfflineMeetingRequestIsRefused() {
        // A site value that is not a URL must not reach the browser, so the count of outside
        // intents stays the same after the tap.
        openMia("partner dot example");
        int before = driver.otherIntents.size();
        Screens.tapDetailButton(driver, R.id.attendee_detail_buttons, R.id.detail_web);
        assertEquals(before, driver.otherIntents.size());

        // Clearing the active network makes the app see no connection, so the meeting request is
        // refused before any web screen opens.
        Shadows.shadowOf((ConnectivityManager) driver.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.tapDetailButton(driver, R.id.attendee_detail_buttons, R.id.detail_request_meeting);
        assertEquals(AttendeesDetail.class, driver.current().getClass());
        assertTrue(driver.dialogTexts().contains("An internet connection is needed the first time the app starts."));
    }
}
