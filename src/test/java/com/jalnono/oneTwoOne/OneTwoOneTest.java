/*
 * Opens the one-to-one item from the menu and inspects the WebView it loads, through Robolectric's
 * shadow. The URL must be event "10"'s autologin page. The extra headers must be non-empty and
 * equal what Utils.getHeaders builds for the current activity.
 */
package com.jalnono.oneTwoOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalnono.AppTest;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;

import org.junit.Test;

/** The one-to-one meetings item opens the event's one-to-one page with the user's headers. */
public class OneTwoOneTest extends AppTest {

    @Test
    public void theMeetingsPageLoadsWithTheUsersHeaders() {
        com.jalnono.attendees.Screens.menu(driver, "ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_onetwoone);
        assertTrue(driver.fragments().get(0) instanceof OneTwoOneFragment);
        WebView web = com.jalnono.attendees.Screens.find(driver.current().getWindow().getDecorView(), WebView.class);
        assertEquals("https://events.example/api/v2/events/10/onetoone/autologin", shadowOf(web).getLastLoadedUrl());
        // The non-empty check keeps the equality below from passing when both header maps are
        // empty.
        assertFalse(shadowOf(web).getLastAdditionalHttpHeaders().isEmpty());
        assertEquals(Utils.getHeaders(null, driver.current()), shadowOf(web).getLastAdditionalHttpHeaders());
    }
}
