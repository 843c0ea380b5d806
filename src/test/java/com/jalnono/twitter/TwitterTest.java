/*
 * Drives the menu's Twitter item, with SearchTimeline seeded with tweets before the login. One
 * test checks that only the tweet carrying the event's hashtag is shown. The other sets the item's
 * value to a bare # and checks that the no-hashtag alert appears and that its positive button
 * returns to MenuActivity.
 */
package com.jalnono.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.jalnono.AppTest;
import com.jalnono.MenuItems;
import com.jalnono.main.menu.MenuActivity;
import com.twitter.sdk.android.tweetui.SearchTimeline;

import org.junit.Test;

/** The menu's Twitter item: the tweets of the event's hashtag. */
public class TwitterTest extends AppTest {

    @Test
    public void theHashtagFeedShowsTheTweetsOfTheHashtagOnly() {
        // The two tweets differ only in their hashtag, so the feed must show the first and leave
        // out the second.
        SearchTimeline.addTweet("demo", "Keynote starts now #democonf");
        SearchTimeline.addTweet("someone", "Lunch at #otherconf");
        driver.loginAs("ana@example.com", "ana-pass-1");
        MenuItems.tap(driver, "twitter_feeds");
        assertEquals(TwitterActivity.class, driver.current().getClass());
        // The shown texts are joined into one string, which also serves as the failure message, so
        // a failing check lists everything on screen.
        String all = String.join("\n", driver.texts());
        assertTrue(all, all.contains("Keynote starts now #democonf"));
        assertTrue(all, !all.contains("Lunch at #otherconf"));
    }

    @Test
    public void anItemWithNoHashtagShowsTheAlertWhoseOkReturnsToTheMenu() {
        // The item is given only # as its value, so there is no hashtag to search for and the
        // alert is shown instead of a feed.
        MenuItems.put("twitter_feeds", "Tweets", "#");
        driver.loginAs("ana@example.com", "ana-pass-1");
        MenuItems.tap(driver, "twitter_feeds");
        assertTrue(driver.dialogTexts().contains("This event has no hashtag."));
        driver.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MenuActivity.class, driver.current().getClass());
    }
}
