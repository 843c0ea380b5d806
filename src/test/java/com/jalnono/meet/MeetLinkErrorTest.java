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

/** A meet link whose id the platform does not know shows the error and the chat stays. */
public class MeetLinkErrorTest extends ChatFlow {

    @Test
    public void aMeetLinkWithAnUnknownIdShowsTheError() {
        sendAndTapLink("https://www.example.com/meet/no-such-meet");
        assertEquals(MainMessagesChatActivity.class, driver.current().getClass());
        assertNotNull(driver.dialog());
    }
}
