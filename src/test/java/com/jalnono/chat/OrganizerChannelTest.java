/*
 * Checks that the organizers' notice feed appears as a room the attendee can read but not write
 * to. The test pushes a notice to the event's organizer path, opens the chat list and taps the row
 * showing the notice's message. The room must show the message, with the message box and the send
 * button both gone.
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
import java.util.List;

public class OrganizerChannelTest extends ChatFlow {

    @Test
    public void theOrganizerChannelIsReadOnly() {
        login("ana@example.com", "ana-pass-1");
        // Pushed only after login, because organizerNotice builds its path from the client uuid of
        // the current activity.
        organizerNotice("Welcome", "Doors open at nine");
        driver.click(com.jalnono.eccore.R.id.btn_menu_chat);
        tapRow(driver.view(R.id.message_recycler_view), "Doors open at nine");
        assertEquals(MainMessagesChatActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Doors open at nine"));
        assertEquals(View.GONE, driver.view(R.id.edit_text_message).getVisibility());
        assertEquals(View.GONE, driver.view(R.id.button_message).getVisibility());
    }
}
