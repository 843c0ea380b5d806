/*
 * Logs ana in and checks that the menu's feed badge is hidden. It then writes a post from user 102
 * straight into event 10's Firebase feed and checks that the badge becomes visible.
 */
package com.jalnono.feed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.jalnono.AppTest;
import com.jalnono.eccore.R;
import com.jalnono.eccore.manager.FirebaseManager;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** A post another attendee writes while the user is on the menu lights the feed's badge. */
public class FeedBadgeTest extends AppTest {

    @Test
    public void aNewPostShowsTheFeedBadgeOnTheMenu() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        assertEquals(View.GONE, driver.view(R.id.btn_menu_feed).findViewById(R.id.ic_alert).getVisibility());

        Map<String, Object> post = new HashMap<>();
        post.put("message", "Coffee in hall B");
        post.put("userName", "Mia Multi");
        post.put("userId", "102");
        post.put("isHidden", false);
        post.put("timeStamp", System.currentTimeMillis());
        // The path is the client uuid followed by /appfeeds/10. push stores the post under a newly
        // generated key, the way another attendee's post would arrive.
        FirebaseDatabase.getInstance().getReference(FirebaseManager.getInstance().getClientUuid(driver.current())
                + "/appfeeds/10").push().setValue(post);
        // Settling lets the write reach the app before the badge is read again.
        driver.settle();
        assertEquals(View.VISIBLE, driver.view(R.id.btn_menu_feed).findViewById(R.id.ic_alert).getVisibility());
    }
}
