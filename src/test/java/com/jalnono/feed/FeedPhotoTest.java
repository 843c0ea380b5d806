/*
 * Writes a feed post with a gallery photo, then checks both the wall row and the stored Firebase
 * post. The post's image URL must point to a non-empty file under feedImage/10/.
 */
package com.jalnono.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalnono.AppTest;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.feed.activity.MainFeedActivity;
import com.jalnono.main.R;

import org.junit.Test;

import java.io.File;
import java.util.Map;

/** A post with a photo from the gallery: the photo is uploaded, the post keeps its URL and shows it on the wall. */
public class FeedPhotoTest extends AppTest {

    @Test
    public void aPostWithAPhotoShowsOnTheWall() throws Exception {
        driver.loginAs("ana@example.com", "ana-pass-1");
        driver.click(com.jalnono.eccore.R.id.btn_menu_feed);
        // On the feed screen this id opens the post editor, as FeedTest also checks.
        driver.click(R.id.s_action_filter);
        driver.type(R.id.feed_message, "Our stand at B12");
        driver.click(R.id.button_camera);
        driver.pickPhoto();
        // The preview is visible only once a photo has been picked.
        assertEquals(View.VISIBLE, driver.view(R.id.feed_showimage).getVisibility());
        driver.click(R.id.button_send);

        assertEquals(MainFeedActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Our stand at B12"));
        // Row 0 of the wall is taken as the new post.
        ImageView image = ((ListView) driver.view(R.id.feed_list)).getChildAt(0).findViewById(R.id.feed_row_image);
        assertEquals(View.VISIBLE, image.getVisibility());

        // The feed node is read as a map from pushed keys to posts. Taking the first value relies
        // on the post just written being the only one.
        Map<?, ?> post = (Map<?, ?>) ((Map<?, ?>) driver.firebaseValue(FirebaseManager.getInstance().getClientUuid(driver.current()) + "/appfeeds/10")).values().iterator().next();
        assertEquals("Our stand at B12", post.get("message"));
        // The image URL's path is opened as a local file. A length above zero shows the upload
        // stored actual bytes.
        File stored = new File(Uri.parse((String) post.get("image")).getPath());
        assertTrue(stored.getPath().contains("feedImage/10/"));
        assertTrue(stored.length() > 0);
    }
}
