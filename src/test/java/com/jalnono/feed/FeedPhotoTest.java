package com.jalnono.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalnono.AppTest;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.feed.activity.MainFeedActivity;
import com.jalnono.main.R;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** A post with a photo from the gallery: the photo is uploaded, the post keeps its URL and shows it on the wall. */
public class FeedPhotoTest extends AppTest {

    @Test
    public void aPostWithAPhotoShowsOnTheWall() throws Exception {
        driver.loginAs("ana@example.com", "ana-pass-1");
        driver.click(com.jalnono.eccore.R.id.btn_menu_feed);
        driver.click(R.id.s_action_filter);
        driver.type(R.id.feed_message, "Our stand at B12");
        driver.click(R.id.button_camera);
        Intent pick = shadowOf(driver.current()).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(driver.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        driver.settle();
        assertEquals(View.VISIBLE, driver.view(R.id.feed_showimage).getVisibility());
        driver.click(R.id.button_send);

        assertEquals(MainFeedActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Our stand at B12"));
        ImageView image = ((ListView) driver.view(R.id.feed_list)).getChildAt(0).findViewById(R.id.feed_row_image);
        assertEquals(View.VISIBLE, image.getVisibility());

        Map<?, ?> post = (Map<?, ?>) ((Map<?, ?>) posts()).values().iterator().next();
        assertEquals("Our stand at B12", post.get("message"));
        File stored = new File(Uri.parse((String) post.get("image")).getPath());
        assertTrue(stored.getPath().contains("feedImage/10/"));
        assertTrue(stored.length() > 0);
    }

    private Object posts() {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(FirebaseManager.getInstance().getClientUuid(driver.current()) + "/appfeeds/10")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        driver.settle();
        return value[0];
    }
}
