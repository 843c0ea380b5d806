/*
 * Adds a menu item keyed embed_web that points to an outside page, logs in as ana and taps it. It
 * then checks that WebActivity loads the platform's redirect address for event 10, with the page
 * passed URL-encoded as destiny. The WebView must also carry the bearer token header, and the
 * item's title must be among the shown texts.
 */
package com.jalnono.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.jalnono.AppTest;
import com.jalnono.MenuItems;
import com.jalnono.eccore.database.ORMToken;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** A web page of the menu opens inside the app, through the platform's redirect with the user's headers. */
public class WebTest extends AppTest {

    @Test
    public void anEmbeddedPageOpensThroughTheRedirectWithTheUsersToken() {
        MenuItems.put("embed_web", "Embedded", "https://www.example.org/embed");
        driver.loginAs("ana@example.com", "ana-pass-1");
        MenuItems.tap(driver, "embed_web");
        assertEquals(WebActivity.class, driver.current().getClass());
        ShadowWebView web = Shadows.shadowOf((WebView) driver.view(com.jalnono.main.R.id.webView));
        // The destination is percent-encoded, so its colon and slashes appear as %3A and %2F
        // inside the destiny parameter.
        assertEquals("https://client.platform.example/api/v2/apps/341/redirect/10?destiny=https%3A%2F%2Fwww.example.org%2Fembed",
                web.getLastLoadedUrl());
        assertEquals("Bearer " + ORMToken.getInstance(driver.current()).getToken(), web.getLastAdditionalHttpHeaders().get("authorization"));
        assertTrue(driver.texts().contains("Embedded"));
    }
}
