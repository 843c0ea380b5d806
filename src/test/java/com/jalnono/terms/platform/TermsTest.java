/*
 * Logs in as mia, whose terms are pending, and picks the first entry of the list dialog shown
 * after login. The first test finds the single checkbox and the OK button on TermsMainActivity and
 * checks that OK is enabled only once the box is ticked. It then checks that accepting reaches the
 * menu and stores term 900 as accepted for user 102. The second test empties the server's user
 * tokens when the second terms request is queued, and checks that a toast appears instead of the
 * terms screen.
 */
package com.jalnono.terms.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.android.volley.RequestQueue;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.main.R;
import com.jalnono.main.menu.MenuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A user whose terms are pending accepts them after logging in and goes on to the menu. */
public class TermsTest extends AppTest {

    /**
     * Depth-first walk: it checks the view itself, then each child in turn, adding every view that
     * is an instance of type.
     */
    private static void find(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, into);
    }

    /**
     * Scans the terms_accepted rows for one whose user and term both match, comparing each as a
     * string.
     */
    private static boolean accepted(String userId, String termId) {
        for (JsonElement e : AppDriver.server.state().getAsJsonArray("terms_accepted"))
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)
                    && e.getAsJsonObject().get("term_id").getAsString().equals(termId)) return true;
        return false;
    }

    @Test
    public void pendingTermsAreShownAcceptedAndStoredThenTheMenuOpens() {
        driver.loginAs("mia@example.com", "mia-pass-1");
        ((AlertDialog) driver.dialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(TermsMainActivity.class, driver.settleUntil(TermsMainActivity.class).getClass());
        assertTrue(driver.texts().contains("Use of your data"));
        List<View> boxes = new ArrayList<>();
        find(driver.current().getWindow().getDecorView(), CheckBox.class, boxes);
        assertEquals(1, boxes.size());
        List<View> buttons = new ArrayList<>();
        find(driver.current().getWindow().getDecorView(), Button.class, buttons);
        View ok = null;
        for (View b : buttons)
            if (driver.current().getString(R.string.ok).equals(((Button) b).getText().toString())) ok = b;
        // OK stays disabled until the only checkbox is ticked.
        assertFalse(ok.isEnabled());
        boxes.get(0).performClick();
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertEquals(MenuActivity.class, driver.settleUntil(MenuActivity.class).getClass());
        assertTrue(accepted("102", "900"));
    }

    @Test
    public void termsThatCannotBeFetchedAreReportedInsteadOfLeavingTheUserWaiting() {
        // The count is kept in an array so the listener lambda can change it; it counts queued
        // requests whose URL contains /terms.
        int[] termsAsked = {0};
        // the session ends between the check for pending terms and the fetch of their texts
        VolleyConnector.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().addRequestEventListener((request, event) -> {
            // On the second terms request the server's user_tokens is replaced with an empty
            // array, so the login's token no longer matches any row.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().contains("/terms") && ++termsAsked[0] == 2)
                AppDriver.server.edit(state -> state.add("user_tokens", new JsonArray()));
        });
        driver.loginAs("mia@example.com", "mia-pass-1");
        ((AlertDialog) driver.dialog()).getListView().performItemClick(null, 0, 0);
        driver.settle();
        // Exactly two terms requests were queued, so none followed the failed one.
        assertEquals(2, termsAsked[0]);
        assertFalse(driver.current() instanceof TermsMainActivity);
        // The failure ends in this toast text, and the app does not stay on the terms screen.
        assertEquals("Invalid user token", ShadowToast.getTextOfLatestToast());
    }
}
