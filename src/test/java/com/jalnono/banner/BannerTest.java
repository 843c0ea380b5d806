/*
 * Checks how the event's banners reach the screen, running the banner service and the main looper
 * by hand through Robolectric. One test records the service's banner broadcasts over about five
 * seconds of simulated time and expects them to alternate between two ids, then checks that the
 * agenda screen shows a banner view. Another follows the launch path through the full banner to
 * the menu. The last one pauses and resumes the full-banner activity and expects the menu to be
 * started exactly once.
 */
package com.jalnono.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.jalnono.AppTest;
import com.jalnono.eccore.manager.BannerIntentService;
import com.jalnono.main.menu.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The event's banners from the server: the small rotating one on the menu, the full one on the way in. */
public class BannerTest extends AppTest {

    @Test
    public void theMenuRotatesTheEventsSmallBannersAndTheContentScreensShowThemToo() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        List<String> shown = new ArrayList<>();
        // Registered before the service runs, so no broadcast is missed; each broadcast's banner
        // extra is recorded in arrival order.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shown.add(intent.getStringExtra("banner"));
            }
        }, new IntentFilter("com.jalnono.banner"), Context.RECEIVER_NOT_EXPORTED);
        // the system starts the service the menu asked for
        Intent asked = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BannerIntentService.class.getName(), asked.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the service is built from the
        // exact intent the menu sent and given a single start command.
        Robolectric.buildService(BannerIntentService.class, asked).create().startCommand(0, 1);
        // 5200 ms of simulated time on the main looper lets the rotation fire more than once; the
        // assertion below needs at least two broadcasts.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));

        assertTrue(shown.toString(), shown.size() >= 2);
        for (int i = 0; i < shown.size(); i++) {
            assertTrue(shown.get(i), shown.get(i).equals("800") || shown.get(i).equals("801"));
            // Neighbouring broadcasts must differ, so the same banner never shows twice in a row.
            if (i > 0) assertNotEquals(shown.get(i - 1), shown.get(i));
        }

        com.jalnono.MenuItems.tap(driver, "agenda");
        assertEquals(android.view.View.VISIBLE, driver.view(com.jalnono.main.R.id.view_banner).getVisibility());
    }

    @Test
    public void theFullBannerIsShownOnTheWayInAndThenTheMenuOpens() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        Activity menu = driver.launch();
        assertEquals(MenuActivity.class, menu.getClass());
        boolean full = false;
        for (Activity a : driver.activities()) {
            if (a instanceof FullBannerActivity && "802".equals(a.getIntent().getStringExtra("banner"))) full = true;
        }
        assertTrue(full);
    }

    @Test
    public void leavingAndComingBackDuringTheFullBannerOpensTheMenuOnce() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullBannerActivity.class)
                .putExtra("banner", "802").putExtra("eventId", "10");
        org.robolectric.android.controller.ActivityController<FullBannerActivity> banner = Robolectric.buildActivity(FullBannerActivity.class, intent).setup();
        // Takes the banner through a full stop and restart; despite this lifecycle round trip, the
        // count below must still come to exactly one menu start.
        banner.pause().stop().restart().resume();
        // Advances the main looper 3500 ms so delayed work posted by the banner runs before the
        // started activities are counted.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        int menus = 0;
        // Drains every activity start Robolectric recorded and counts only those aimed at the
        // menu.
        for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (MenuActivity.class.getName().equals(started.getComponent().getClassName())) menus++;
        }
        assertEquals(1, menus);
    }
}
