/*
 * Logs in through the legacy form as a user of two clients and checks the order of the client
 * picker. It picks the second client and confirms on the server side that exactly one token was
 * issued, for client 2, before the terms screen shows.
 */
package com.jalnono.main.login;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.terms.platform.TermsMainActivity;

import org.junit.Test;

/** The mail-and-password form of the first screen (LoadContentActivity type 1). */
public class LoginFormTest extends AppTest {

    @Test
    public void aUserOfSeveralClientsPicksOneInTheListAndIsLoggedIntoIt() {
        driver.loginAs("mia@example.com", "mia-pass-1");
        ListView clients = ((AlertDialog) driver.dialog()).getListView();
        assertEquals("Demo Events", clients.getAdapter().getItem(0));
        assertEquals("Partner Expo", clients.getAdapter().getItem(1));
        clients.performItemClick(null, 1, 1);
        driver.settleUntil(TermsMainActivity.class);
        JsonArray tokens = AppDriver.server.state().getAsJsonArray("user_tokens");
        // There is exactly one token, so picking a client leaves no token for the other client.
        assertEquals(1, tokens.size());
        assertEquals("2", tokens.get(0).getAsJsonObject().get("client_id").getAsString());
        assertEquals(TermsMainActivity.class, driver.current().getClass());
    }
}
