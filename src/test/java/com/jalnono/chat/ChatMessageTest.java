/*
 * Follows one message through the realtime database and both users' screens. After sending, it
 * reads nodes under the client's root: the sender's conversation must hold the text as its last
 * message, and the receiver must have a pending-to-read entry. The receiver then opens the room
 * from the list, sees the text and leaves. After that, three nodes on the receiver's side must be
 * gone: the unread count and both pending queues.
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

public class ChatMessageTest extends ChatFlow {

    @Test
    public void aSentMessageIsStoredForBothAndLeavingTheRoomClearsTheUnread() {
        String text = "Hola Oscar " + System.nanoTime();
        anaSends(text);
        assertTrue(driver.texts().contains(text));
        // node puts the client uuid in front of the path; String.valueOf turns a missing node into
        // the text "null", so an absent message fails the comparison instead of throwing.
        assertTrue(String.valueOf(node("chat_v2/conversations/fb-100/fb-101/lastMessage/message")).equals(text));
        assertTrue(node("chat_v2/pendingToRead/receivers/fb-101/senders/fb-100/messages") != null);

        switchTo("oscar@example.com", "oscar-pass-1");
        driver.click(com.jalnono.eccore.R.id.btn_menu_chat);
        tapRow(driver.view(R.id.message_recycler_view), "Ana Attendee");
        assertEquals(MainMessagesChatActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains(text));
        driver.current().onBackPressed();
        driver.settle();
        // Read only after the back press has settled, so the writes the room makes on leaving have
        // already run.
        assertNull(node("chat_v2/conversations/fb-101/fb-100/unreadMessages"));
        assertNull(node("chat_v2/pendingToRead/receivers/fb-101/senders/fb-100/messages"));
        assertNull(node("chat_v2/pendingToNotify/receivers/fb-101/senders/fb-100/messages"));
    }
}
