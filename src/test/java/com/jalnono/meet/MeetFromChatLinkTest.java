package com.jalnono.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.chat.ChatFlow;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.main.R;
import com.jalnono.meet.mainscreen.MeetMainScreenActivity;

import org.junit.Test;

/** A meet link in a chat opens the meeting with the call the platform gives for its id. */
public class MeetFromChatLinkTest extends ChatFlow {

    @Test
    public void tappingAMeetLinkInAChatOpensTheMeeting() {
        sendAndTapLink("https://www.example.com/meet/meet-1");
        assertEquals(MeetMainScreenActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Demo Conference 2026"));
    }

}
