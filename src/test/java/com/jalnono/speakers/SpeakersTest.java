/*
 * Exercises the speakers screens reached from the attendee menu: the list with its search, the
 * heart that marks a favourite, the detail with its bio, sessions, files, favourite and note
 * buttons, and the survey button. Each test starts with speakers(), then checks both what the
 * views show and what reached the server's state. liked compares against the server's likes array
 * as text, and FavoriteManager is checked alongside it for the local side.
 */
package com.jalnono.speakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.exhibitors.Attendee;
import com.jalnono.exhibitors.Ui;
import com.jalnono.main.R;
import com.jalnono.schedule.activities.SessionDetailActivity;
import com.jalnono.speakers.fragments.SpeakerFavsFragment;
import com.jalnono.speakers.fragments.SpeakerFragment;
import com.jalnono.survey.SurveyActivity;

import org.junit.Test;

import java.util.List;

/** The speakers from the menu of the attendee ana (user 100, event 10): Sara Speaker and Tom Talker. */
public class SpeakersTest extends AppTest {

    private Activity speakers() {
        Attendee.menu(driver);
        return driver.click(com.jalnono.eccore.R.id.btn_menu_ponents);
    }

    private View list() {
        return Ui.page(driver, SpeakerFragment.class).getView();
    }

    /**
     * Builds the exact JSON text of one like by user 100 in event 10 and searches the serialized
     * likes array for it. The match only holds if the server writes these four fields in this
     * order with string values; another key order or a numeric id reads as not liked.
     */
    static boolean liked(String type, String id) {
        String mine = "{\"user_id\":\"100\",\"type\":\"" + type + "\",\"event_id\":\"10\",\"resource_id\":\"" + id + "\"}";
        return AppDriver.server.state().getAsJsonArray("likes").toString().contains(mine);
    }

    @Test
    public void speakersAreListedAndSearchedANoMatchShowsNoResults() {
        assertEquals(MainSpeakerTabActivity.class, speakers().getClass());
        // Each speaker adds three texts to the list, so two speakers give six, and searching for
        // Tom keeps only his three.
        assertEquals(List.of("Sara Speaker", "CTO", "Cloudy", "Tom Talker", "Designer", "Pixels"), Ui.texts(list().findViewById(R.id.ponent_list)));
        Ui.search(driver, "Tom");
        assertEquals(List.of("Tom Talker", "Designer", "Pixels"), Ui.texts(list().findViewById(R.id.ponent_list)));
        Ui.search(driver, "zzz");
        // With no match, the no-results view turns visible; the list itself is not checked here.
        assertEquals(View.VISIBLE, list().findViewById(R.id.no_res_view).getVisibility());
    }

    @Test
    public void aHeartMarksAFavouriteSpeakerShownInTheFavouritesTab() {
        speakers();
        // tapIn taps the heart inside Tom's row, and the like is checked on the server as resource
        // 301 and in the local FavoriteManager.
        Ui.tapIn(driver, list(), "Tom Talker", R.id.item_favourite);
        assertTrue(liked("speaker", "301"));
        assertTrue(FavoriteManager.getInstance(driver.current()).isFavouritePonents("301"));
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "Favourites");
        View favs = Ui.page(driver, SpeakerFavsFragment.class).getView();
        assertEquals(List.of("Tom Talker", "Designer", "Pixels"), Ui.texts(favs.findViewById(R.id.ponent_list)));
        // Back on the All tab, the same heart unmarks Tom and removes his like from the server.
        Ui.tap(driver, driver.current().getWindow().getDecorView(), "All");
        Ui.tapIn(driver, list(), "Tom Talker", R.id.item_favourite);
        assertFalse(liked("speaker", "301"));
    }

    @Test
    public void theDetailShowsBioSessionsFilesAndStoresTheFavouriteAndNote() {
        speakers();
        assertEquals(SpeakerDetailActivity.class, Ui.tap(driver, list(), "Sara Speaker").getClass());
        Ui.assertShows(driver.texts(), "Sara Speaker", "CTO", "Cloudy", "Opening keynote", "Cloud at scale", "Speaker bio");
        Ui.tap(driver, driver.view(R.id.speaker_files), "Speaker bio");
        // Opening a file leaves the app, so the intent the driver recorded last holds the file's
        // address with the user id added as a query parameter.
        assertEquals("https://www.example.org/files/sara.pdf?user_id=100", driver.otherIntents.get(driver.otherIntents.size() - 1).getDataString());

        Ui.button(driver, R.id.ponents_detail_buttons, R.id.detail_fav);
        assertTrue(liked("speaker", "300"));
        assertTrue(FavoriteManager.getInstance(driver.current()).isFavouritePonents("300"));
        // The favourite button toggles, so this second tap removes the like that the first one
        // stored.
        Ui.button(driver, R.id.ponents_detail_buttons, R.id.detail_fav);
        assertFalse(liked("speaker", "300"));

        Ui.button(driver, R.id.ponents_detail_buttons, R.id.detail_note);
        NoteFragment note = Ui.page(driver, NoteFragment.class);
        ((android.widget.TextView) note.getView().findViewById(R.id.et_message)).setText("Ask about serverless");
        note.getView().findViewById(R.id.notes_fragment_send).performClick();
        driver.settle();
        assertTrue(AppDriver.server.state().getAsJsonArray("notes").toString().contains("Ask about serverless"));

        // Tapping a session in the speaker's session list opens that session's detail.
        assertEquals(SessionDetailActivity.class, Ui.tap(driver, driver.view(R.id.ponent_detail_session_list), "Opening keynote").getClass());
    }

    @Test
    public void theSurveyButtonOpensTheSpeakersSurveyPage() {
        speakers();
        Ui.tap(driver, list(), "Sara Speaker");
        Activity survey = Ui.button(driver, R.id.ponents_detail_buttons, R.id.detail_survey);
        assertEquals(SurveyActivity.class, survey.getClass());
        // The survey page address travels in the web extra and ends with the event id 10 and the
        // speaker id 300.
        assertTrue(survey.getIntent().getStringExtra("web").endsWith("/events/10/speakers/300/webview_speaker_survey"));
    }
}
