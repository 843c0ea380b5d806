/*
 * Checks that an organizer can open a chat with an attendee picked from a search. From the chat
 * list, the filter action must bring up the attendee picker fragment. A partial name is typed into
 * the action-bar search, the row showing the full name is clicked, and the new room must show that
 * attendee's name.
 */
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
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

public class OrganizerNewChatTest extends ChatFlow {

    @Test
    public void anOrganizerStartsAChatWithAnyAttendee() {
        login("oscar@example.com", "oscar-pass-1");
        driver.click(com.jalnono.eccore.R.id.btn_menu_chat);
        driver.click(R.id.s_action_filter);
        assertTrue(driver.fragments().get(0) instanceof AttendeesChatFragment);
        // Types only part of the name; the loop below checks each row's full text, so shown rows
        // that belong to other attendees are skipped.
        com.jalnono.attendees.Screens.search(driver, "Pab");
        android.widget.ListView list = driver.view(R.id.attendee_list);
        // Walks only the laid-out children and passes the child index as the adapter position,
        // which matches only while the first visible row is position 0. Every matching row is
        // clicked, and the single settle after the loop lets the room open.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Pablo Passwordless")) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
        driver.settle();
        assertEquals(MainMessagesChatActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Pablo Passwordless"));
    }
}
