/*
 * Logs in through the menu helper, taps the leaderboard button and checks the podium by slicing
 * the screen's list of texts. Each slice starts one entry before a name and ends one after it, so
 * each row must render as rank, then the two-line name, then the points, in that order.
 */
package com.jalnono.leaderboard;

import static org.junit.Assert.assertEquals;

import com.jalnono.AppTest;
import com.jalnono.eccore.R;

import org.junit.Test;

import java.util.List;

/** The leaderboard from the menu: the podium ranks the event's attendees by the points the server holds. */
public class LeaderboardTest extends AppTest {

    @Test
    public void thePodiumRanksAttendeesByTheirPoints() {
        com.jalnono.attendees.Screens.menu(driver, "ana@example.com", "ana-pass-1");
        assertEquals(LeaderBoardContainerActivity.class, driver.click(R.id.btn_leaderboard).getClass());
        List<String> texts = driver.texts();
        // If a name is missing, indexOf gives -1 and the slice starts at -2, so the test throws
        // instead of failing an assertion. If a name appears more than once, the first match is
        // used.
        assertEquals(List.of("1", "Mia\nMulti", "200"), texts.subList(texts.indexOf("Mia\nMulti") - 1, texts.indexOf("Mia\nMulti") + 2));
        assertEquals(List.of("2", "Ana\nAttendee", "120"), texts.subList(texts.indexOf("Ana\nAttendee") - 1, texts.indexOf("Ana\nAttendee") + 2));
        assertEquals(List.of("3", "Pablo\nPasswordless", "75"), texts.subList(texts.indexOf("Pablo\nPasswordless") - 1, texts.indexOf("Pablo\nPasswordless") + 2));
    }
}
