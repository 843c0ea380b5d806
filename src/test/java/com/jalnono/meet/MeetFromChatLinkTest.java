package com.jalnono.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.chat.ChatFlow;
import com.jalnono.main.R;
import com.jalnono.meet.mainscreen.MeetMainScreenActivity;

import org.junit.Test;

/** A meet link in a chat opens the meeting with the call the platform gives for its id. */
public class MeetFromChatLinkTest extends ChatFlow {

    @Test
    public void tappingAMeetLinkInAChatOpensTheMeeting() {
        anaSends("https://app.events.example/meet/meet-1");
        RecyclerView messages = driver.view(R.id.message_recycler_view);
        TextView link = messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.txtMessage);
        float x = link.getTotalPaddingLeft() + 2, y = link.getTotalPaddingTop() + 2;
        long now = SystemClock.uptimeMillis();
        link.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        driver.settle();
        assertEquals(MeetMainScreenActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Demo Conference 2026"));
    }
}
