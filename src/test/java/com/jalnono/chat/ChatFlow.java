package com.jalnono.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.jalnono.AppTest;
import com.jalnono.attendees.fragment.AttendeesChatFragment;
import com.jalnono.chat.roomlist.MainListRoomActivity;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.main.menu.MenuActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat between two users of one event: Ana (attendee, fb-100) and Oscar (organizer, fb-101). Each
 * test class runs in its own JVM (-DreuseForks=false): the app keeps the logged user, token and
 * preferences in statics that outlive one test's application.
 */
public abstract class ChatFlow extends AppTest {

    // ---- helpers ----

    protected Activity anaOpensChatWithOscar() {
        Activity menu = login("ana@example.com", "ana-pass-1");
        RoutingManager.getInstance().openAttendeeDetailActivity(menu, "10",
                ORMAttendee.getInstance(menu).getAttendeeInfoFromUserId("101", "10"), 1, null, false);
        driver.settle();
        tapRow(driver.view(R.id.attendee_detail_buttons), "Chat");
        return driver.current();
    }

    protected void anaSends(String text) {
        anaOpensChatWithOscar();
        driver.type(R.id.edit_text_message, text);
        driver.click(R.id.button_message);
    }

    /** Logs the user on the menu out (the menu's own handler) and logs the other one in. */
    protected void switchTo(String mail, String password) {
        driver.current().onBackPressed();
        driver.settle();
        Activity menu = driver.current();
        if (!(menu instanceof MenuActivity)) {
            RoutingManager.getInstance().openMainMenuActivity(menu);
            menu = driver.settle();
        }
        ((MenuActivity) menu).clickOnLogin(ORMUser.getInstance(menu).getUser());
        driver.settle();
        login(mail, password);
    }

    /**
     * Logs in from the launcher, then lets the login's requests finish (a quiet looper alone can
     * end the wait while the attendees are still on their way): the menu shows and the event's
     * attendees are stored.
     */
    protected Activity login(String mail, String password) {
        driver.loginAs(mail, password);
        for (int i = 0; i < 8; i++) {
            Activity current = driver.current();
            if (current instanceof MenuActivity
                    && ORMAttendee.getInstance(current).getAttendeeInfoFromUserId("101", "10") != null) break;
            driver.settle();
        }
        return driver.current();
    }

    protected String clientUuid() {
        return FirebaseManager.getInstance().getClientUuid(driver.current());
    }

    protected Object node(String path) {
        return driver.firebaseValue(clientUuid() + "/" + path);
    }

    /** The organizers post a notice to the event's organizer feed. */
    protected void organizerNotice(String title, String message) {
        Map<String, Object> notice = new HashMap<>();
        notice.put("title", title);
        notice.put("message", message);
        notice.put("timeStamp", System.currentTimeMillis());
        FirebaseDatabase.getInstance().getReference(clientUuid() + "/notifications/event_10/event_10").push().setValue(notice);
    }

    protected View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** A tap on the row showing text, as a finger gives it (touch listeners and click listeners). */
    protected void tapRow(RecyclerView list, String text) {
        View child = row(list, text);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        driver.settle();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    protected static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Ana sends a link to Oscar and taps it in the room. */
    protected void sendAndTapLink(String url) {
        anaSends(url);
        tapLastLink();
    }

    /** Taps the link of the room's last message. */
    protected void tapLastLink() {
        RecyclerView messages = driver.view(R.id.message_recycler_view);
        TextView link = messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.txtMessage);
        float x = link.getTotalPaddingLeft() + 2, y = link.getTotalPaddingTop() + 2;
        long now = SystemClock.uptimeMillis();
        link.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        driver.settle();
    }
}
