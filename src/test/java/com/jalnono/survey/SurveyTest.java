/*
 * Logs in as ana, taps the menu item keyed post_survey and checks that SurveyActivity loads the
 * event's post-event survey address in its WebView. It also checks that the WebView sends an
 * authorization header built from the stored token.
 */
package com.jalnono.survey;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.jalnono.AppTest;
import com.jalnono.MenuItems;
import com.jalnono.eccore.database.ORMToken;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** The post-event survey of the menu: the event's survey page, asked for with the user's token. */
public class SurveyTest extends AppTest {

    @Test
    public void theSurveyItemOpensTheEventsSurveyPageWithTheUsersToken() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        MenuItems.tap(driver, "post_survey");
        assertEquals(SurveyActivity.class, driver.current().getClass());
        ShadowWebView web = Shadows.shadowOf((WebView) driver.view(com.jalnono.main.R.id.onetwoone_webview));
        assertEquals("https://events.example/api/v2/events/10/webview_post_event_survey", web.getLastLoadedUrl());
        // The expected header is rebuilt from ORMToken when the check runs, so it matches whatever
        // token the login stored.
        assertEquals("Bearer " + ORMToken.getInstance(driver.current()).getToken(), web.getLastAdditionalHttpHeaders().get("authorization"));
    }
}
