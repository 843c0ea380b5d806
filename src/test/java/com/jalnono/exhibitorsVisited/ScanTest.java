/*
 * Logs ana in, loads the exhibitors list once and backs out, then opens the exhibitor game and its
 * scan screen. It hands the game a QR result as the capture screen would, and checks that the
 * server recorded a visit mentioning 600.
 */
package com.jalnono.exhibitorsVisited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.MenuItems;
import com.jalnono.eccore.base.AnyOrientationCaptureActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** Scanning a QR code with the app's any-orientation capture screen (the exhibitor game's scan). */
public class ScanTest extends AppTest {

    @Test
    public void aScannedExhibitorQrIsStoredAsVisited() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        MenuItems.tap(driver, "exhibitors").onBackPressed(); // the exhibitors list is loaded
        driver.settle();
        Activity game = MenuItems.tap(driver, "exhibitor_game");
        driver.click(com.jalnono.main.R.id.exhibitor_visited_fragment_scan);
        Activity capture = driver.current();
        // The scan button must open the app's any-orientation capture screen.
        assertEquals(AnyOrientationCaptureActivity.class, capture.getClass());

        // These are the literal values of ZXing's Intents.Scan action and extra keys, so the game
        // reads them as it would a real scan.
        Intent result = new Intent("com.google.zxing.client.android.SCAN");
        result.putExtra("SCAN_RESULT", "EXH-600");
        result.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        capture.setResult(Activity.RESULT_OK, result);
        capture.finish();
        // receiveResult delivers the result to the game's onActivityResult, paired with the
        // capture screen's intent.
        Shadows.shadowOf(game).receiveResult(capture.getIntent(), Activity.RESULT_OK, result);
        driver.settle();

        boolean stored = false;
        // Any visit whose JSON text contains 600 counts. The failure message carries the whole
        // visits array.
        for (JsonElement v : AppDriver.server.state().getAsJsonArray("visits")) {
            if (v.toString().contains("600")) stored = true;
        }
        assertTrue(AppDriver.server.state().getAsJsonArray("visits").toString(), stored);
    }
}
