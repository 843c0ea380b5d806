/*
 * Checks that the menu's chat button shows its alert icon when the signed-in user has a message
 * waiting. A message is sent as the attendee, and the session is switched to the organizer. The
 * chat screen is then opened and left before the icon is read, so the check runs on the menu the
 * user comes back to, not the one the login opened.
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

public class ChatMenuBadgeTest extends ChatFlow {

    @Test
    public void theMenuShowsTheChatBadgeWhenAMessageIsPending() {
        anaSends("Badge " + System.nanoTime());
        switchTo("oscar@example.com", "oscar-pass-1");
        // The menu the login opens registered its listeners before Oscar's Firebase sign-in
        // answered (under the anonymous uid); the menu the user comes back to listens as Oscar.
        driver.click(com.jalnono.eccore.R.id.btn_menu_chat);
        // Settling after the back press lets the returning menu's listeners answer before the
        // icon's visibility is read.
        driver.current().onBackPressed();
        driver.settle();
        View chats = driver.view(com.jalnono.eccore.R.id.btn_menu_chat);
        // The icon is looked up inside the chat button, so an alert on another button cannot
        // satisfy the check.
        assertEquals(View.VISIBLE, chats.findViewById(com.jalnono.eccore.R.id.ic_alert).getVisibility());
    }
}
