/*
 * Drives the attendee menu to Sara's speaker detail, after a server edit that turns off the
 * speakers survey flag of the first event of the first app. It then rates her with a tap on the
 * star bar and checks the rating twice: against the first row of the server's rates table, and
 * against the bar after going back and reopening the detail. openSara runs a second time after
 * onBackPressed, so it starts again from Attendee.menu.
 */
package com.jalnono.speakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.exhibitors.Attendee;
import com.jalnono.exhibitors.Ui;
import com.jalnono.main.R;
import com.jalnono.speakers.fragments.SpeakerFragment;

import org.junit.Test;

/** Rating a speaker, in an event whose speakers have no survey (the stars take the survey's place). */
public class SpeakerRatingTest extends AppTest {

    private SimpleRatingBar openSara() {
        Attendee.menu(driver);
        driver.click(com.jalnono.eccore.R.id.btn_menu_ponents);
        Ui.tap(driver, Ui.page(driver, SpeakerFragment.class).getView(), "Sara Speaker");
        return driver.view(R.id.ratingBarPonents);
    }

    @Test
    public void aRatingIsStoredOnTheServerAndShownAgainOnReturn() {
        AppDriver.server.edit(s -> s.getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonArray("events").get(0)
                .getAsJsonObject().getAsJsonObject("surveys").addProperty("speakers", false));
        SimpleRatingBar stars = openSara();
        assertTrue(stars.isShown());
        // x lies at 70% of the bar's width inside its padding. For a 100-pixel bar with 10 pixels
        // of padding on each side that is 10 + 80 * 0.7 = 66. Only a rating of at least 1 is
        // asserted, so the exact star count this gives is not pinned.
        float x = stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * 0.7f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap, with y fixed 5 pixels
        // below the bar's top.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        driver.settle();
        float given = stars.getRating();
        assertTrue(given >= 1);
        // Only the first rates row is read, so this relies on the server state holding no earlier
        // rate. The rate comes back as a string and is parsed before comparing within 0.01.
        JsonObject rate = AppDriver.server.state().getAsJsonArray("rates").get(0).getAsJsonObject();
        assertEquals("300", rate.get("resource_id").getAsString());
        assertEquals(given, Float.parseFloat(rate.get("rate").getAsString()), 0.01);

        // Going back and calling openSara again looks the bar up afresh, so the last check shows
        // the rating is read back when the detail reopens.
        driver.current().onBackPressed();
        driver.settle();
        assertEquals(given, openSara().getRating(), 0.01);
    }
}
