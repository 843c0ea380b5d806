/*
 * Opens a session from the agenda for the logged-in attendee and checks its detail screen. It
 * covers the description and the speakers, and favourite, note, star rating and seat booking being
 * stored on the fake server. It also covers the survey button, joining a booked online session,
 * and writing a calendar event. DeviceCalendar is registered as the calendar provider: its query
 * reports calendar id 1 for calendars paths, and its insert keeps the values in a static list.
 * openSession logs in, picks the day page and taps the row by title, then asserts that the detail
 * opened.
 */
package com.jalnono.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.AppTest;
import com.jalnono.main.R;
import com.jalnono.schedule.activities.SessionDetailActivity;
import com.jalnono.speakers.SpeakerDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** A session's detail, opened from its row in the agenda of a logged-in attendee. */
public class SessionDetailTest extends AppTest {

    /** The device's calendar provider: one calendar; events are kept as inserted. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * The list is static so the test can read what the provider instance, created by
         * Robolectric, stored; it outlives tests, so the calendar test clears it first.
         */
        static final List<ContentValues> events = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            // Only paths that start with "/calendars" get a row; any other query returns an empty
            // cursor with the same single column.
            if (uri.getPath().startsWith("/calendars")) c.addRow(new Object[]{1L});
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            events.add(values);
            // Returns the uri with the new count appended, so the first insert answers with a path
            // ending in "/1".
            return Uri.withAppendedPath(uri, String.valueOf(events.size()));
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Delete and update change nothing and report 0 rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void openSession(String title, int day) {
        driver.loginAs("ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_schedule);
        ((ViewPager) driver.view(R.id.schedule_view_pager)).setCurrentItem(day);
        driver.settle();
        Ui.tapRow(driver, title);
        assertEquals(SessionDetailActivity.class, driver.current().getClass());
    }

    @Test
    public void theDetailShowsTheSessionItsDescriptionAndSpeakersAndOpensOne() {
        openSession("Opening keynote", 0);
        Ui.text(driver, "Sara Speaker"); // the speakers come from the server
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Opening keynote", "Main Hall", "Keynotes")));
        // The description is loaded into the WebView as base64 data, so the shadow's last load is
        // decoded before comparing it with the plain text.
        String html = new String(Base64.decode(shadowOf((WebView) driver.view(R.id.session_detail_description)).getLastLoadData().data, Base64.DEFAULT));
        assertEquals("Welcome and the year ahead.", html);

        ListView speakers = driver.view(R.id.session_detail_ponent_list);
        // Passing the first row's view to performItemClick calls the list's item listener as a tap
        // on the first speaker would.
        speakers.performItemClick(speakers.getAdapter().getView(0, null, speakers), 0, 0);
        driver.settle();
        assertEquals(SpeakerDetailActivity.class, driver.current().getClass());
        Ui.text(driver, "Sara Speaker");
    }

    @Test
    public void theFavouriteAndTheNoteOfTheSessionAreStored() {
        openSession("Opening keynote", 0);
        Ui.tapButton(driver, R.id.detail_fav);
        Ui.tapButton(driver, R.id.detail_note);
        ((EditText) driver.dialog().findViewById(R.id.et_message)).setText("Bring questions");
        driver.dialog().findViewById(R.id.notes_fragment_send).performClick();
        driver.settle();
        // The note must be stored with its user, resource type, session id and text all matching.
        assertTrue(Ui.stored("notes", "user_id", "100", "resource_type", "session", "resource_id", "400", "note", "Bring questions"));

        android.app.Activity detail = driver.current();
        detail.onBackPressed(); // the agenda opens over the detail, which the system pauses: that syncs the favourites
        // The pause is delivered by hand so that the like is sent before the server is checked.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        driver.settle();
        assertTrue(Ui.stored("likes", "user_id", "100", "type", "session", "resource_id", "400"));
    }

    @Test
    public void addToCalendarWritesTheSessionIntoTheDeviceCalendarOnceAllowed() {
        DeviceCalendar.events.clear();
        // Registering under the calendar authority sends the app's calendar queries and inserts to
        // DeviceCalendar.
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        openSession("Opening keynote", 0);
        // Taps up to 3 times and stops as soon as an event is stored, allowing for permission
        // prompts on the early taps; exactly one insert must result.
        for (int tap = 0; tap < 3 && DeviceCalendar.events.isEmpty(); tap++) {
            Ui.tapButton(driver, R.id.detail_calendar); // the first taps ask for the permissions
        }
        assertEquals(1, DeviceCalendar.events.size());
        ContentValues event = DeviceCalendar.events.get(0);
        assertEquals("Opening keynote", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("Main Hall", event.getAsString(CalendarContract.Events.EVENT_LOCATION));
        // The start is compared in milliseconds, as stored in the inserted values.
        assertEquals(1781082000000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
    }

    @Test
    public void theSurveyButtonOpensTheSessionSurvey() {
        openSession("Opening keynote", 0);
        // While the event uses surveys, the star bar stays hidden.
        assertEquals(android.view.View.GONE, driver.view(R.id.ratingBarSession).getVisibility());
        Ui.tapButton(driver, R.id.detail_survey);
        assertEquals(com.jalnono.survey.SurveyActivity.class, driver.current().getClass());
    }

    @Test
    public void withoutSurveysTheStarsRateTheSession() {
        // Switching the event to star ratings on the server before opening shows the bar instead
        // of the survey.
        com.jalnono.AppDriver.server.rateSessionsWithStars("10");
        openSession("Opening keynote", 0);
        android.view.View stars = driver.view(R.id.ratingBarSession);
        assertEquals(android.view.View.VISIBLE, stars.getVisibility());
        // With 10 px padding on each side and a width of 220, x = 10 + 200 × 0.7 = 150, which
        // falls in the 60–80% band of the fourth star.
        float x = stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * 0.7f; // the 4th of 5 stars
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same x, 50 ms apart, form a tap that the bar reads as a rating
        // of 4.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        driver.settle();
        assertTrue(Ui.stored("rates", "user_id", "100", "type", "session", "resource_id", "400", "rate", "4.0"));
    }

    @Test
    public void aSeatIsBookedAndCancelledAndABookedOnlineSessionCanBeJoined() {
        openSession("Cloud at scale", 1);
        Ui.tapButton(driver, R.id.detail_session_registrable);
        // Booking stores a registration linking attendee "1000" to session "402", and the button
        // then offers cancellation.
        assertTrue(Ui.stored("session_registrations", "attendee_id", "1000", "session_id", "402"));
        Ui.text(driver, driver.current().getString(R.string.cancel_reservation));

        driver.current().onBackPressed(); // the join button shows when she comes back to the session
        driver.settle();
        ((ViewPager) driver.view(R.id.schedule_view_pager)).setCurrentItem(1);
        driver.settle();
        Ui.tapRow(driver, "Cloud at scale");
        Ui.tapButton(driver, R.id.detail_session_online);
        // Joining opens the web activity; finishing it returns to the session detail.
        assertEquals(com.jalnono.web.WebActivityWinhoutPermissions.class, driver.current().getClass());
        driver.current().finish();
        driver.settle();

        // A second tap on the same button cancels the booking: the server row disappears and the
        // button offers booking again.
        Ui.tapButton(driver, R.id.detail_session_registrable);
        assertTrue(Ui.gone("session_registrations", "attendee_id", "1000", "session_id", "402"));
        Ui.text(driver, driver.current().getString(R.string.book_a_seat));
    }
}
