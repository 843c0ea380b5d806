/*
 * Logs ana in and opens the feed from the menu, checking that its screen view is counted once for
 * event 10. It then writes a post in the editor and checks that the post shows on the wall under
 * her name.
 */
package com.jalnono.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnono.AppTest;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.feed.activity.AddFeedActivity;
import com.jalnono.feed.activity.MainFeedActivity;
import com.jalnono.main.R;

import org.junit.Test;

import java.util.Map;

/** The event's feed: a post written from the feed screen shows on the wall with its author. */
public class FeedTest extends AppTest {

    @Test
    public void aPostWrittenFromTheFeedShowsOnTheWall() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        driver.click(com.jalnono.eccore.R.id.btn_menu_feed);
        assertEquals(MainFeedActivity.class, driver.current().getClass());
        // the feed screen's view is counted for the event
        String screens = FirebaseManager.getInstance().getClientUuid(driver.current()) + "/analytics/10/screens/";
        // count is compared with 1L because Firebase hands back whole numbers as Long.
        assertEquals(1L, ((Map<?, ?>) driver.firebaseValue(screens + "feeds")).get("count"));
        // On this screen the s_action_filter id opens AddFeedActivity.
        driver.click(R.id.s_action_filter);
        assertEquals(AddFeedActivity.class, driver.current().getClass());
        driver.type(R.id.feed_message, "Great keynote");
        driver.click(R.id.button_send);
        assertEquals(MainFeedActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Great keynote"));
        // The author is matched within the joined texts, so her name may sit inside a longer
        // label.
        assertTrue(driver.texts().toString().contains("Ana Attendee"));
    }
}
