/*
 * Drives a two-account flow through a meeting's chat. The first account opens the meeting from a
 * meet link in a chat, writes into the chat dialog, and checks that the dialog lists the message.
 * The test then switches account and reaches the same meeting by tapping the last link in the
 * conversation with the sender. It checks that both the message and the sender's name appear in
 * the chat.
 */
package com.jalnono.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalnono.chat.ChatFlow;
import com.jalnono.main.R;
import com.jalnono.meet.mainscreen.MeetMainScreenActivity;

import org.junit.Test;

/** The meeting's chat: what one participant writes, the other sees in the same meeting. */
public class MeetChatTest extends ChatFlow {

    @Test
    public void aMessageInTheMeetingChatIsSeenByTheOtherParticipant() {
        sendAndTapLink("https://www.example.com/meet/meet-1");
        driver.click(R.id.meet_chat);
        Dialog chat = driver.dialog();
        ((TextView) chat.findViewById(R.id.meet_chat_message)).setText("Can you hear me?");
        chat.findViewById(R.id.meet_chat_send).performClick();
        // Settling lets the send finish before the dialog's texts are read.
        driver.settle();
        assertTrue(driver.dialogTexts().contains("Can you hear me?"));

        switchTo("oscar@example.com", "oscar-pass-1");
        driver.click(com.jalnono.eccore.R.id.btn_menu_chat);
        // The conversation is picked by the sender's display name in the message list.
        tapRow(driver.view(R.id.message_recycler_view), "Ana Attendee");
        tapLastLink();
        // Confirms that the link opened the meeting screen before its chat is opened.
        assertEquals(MeetMainScreenActivity.class, driver.current().getClass());
        driver.click(R.id.meet_chat);
        assertTrue(driver.dialogTexts().contains("Can you hear me?"));
        assertTrue(driver.dialogTexts().contains("Ana Attendee"));
    }
}
