/*
 * Holds the helpers shared by the lead tests. They open the leads screen with the organizer
 * account, hand it a scan result the way zxing's integrator would, and find a lead in the fake
 * server's state. Tests call them in that order: open, then scan, then read the stored lead.
 */
package com.jalnono.myleads;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.jalnono.AppDriver;
import com.jalnono.attendees.Screens;
import com.jalnono.eccore.R;
import com.jalnono.myleads.platform.LeadsMainActivity;

/** The organizer's leads screen, a scan delivered to it, and the leads the server holds. */
final class Leads {

    private Leads() {
    }

    static LeadsMainActivity open(AppDriver driver) {
        Screens.menu(driver, "oscar@example.com", "oscar-pass-1");
        // The click returns the activity it started, which is cast to the leads screen.
        return (LeadsMainActivity) driver.click(R.id.btn_menu_leads);
    }

    /** The scanner's answer, delivered to the leads screen as zxing's IntentIntegrator delivers it. */
    static Activity scan(AppDriver driver, LeadsMainActivity leads, String contents) {
        // The request code, result code and scan extras match what the screen's result handler
        // expects from zxing, so the contents are read as a QR scan.
        leads.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        // Returns the activity that is current after settling, for example the lead detail after a
        // known code.
        return driver.settle();
    }

    static JsonObject lead(String attendeeId) {
        for (JsonElement el : AppDriver.server.state().getAsJsonArray("leads")) {
            JsonObject l = el.getAsJsonObject();
            // Only leads whose user_id is "101" and whose attendee_id matches are returned; null
            // means none is stored.
            if (l.get("user_id").getAsString().equals("101") && l.get("attendee_id").getAsString().equals(attendeeId)) return l;
        }
        return null;
    }
}
