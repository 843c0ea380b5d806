/*
 * Feeds Firebase messages straight into the app's messaging service and inspects what
 * Robolectric's notification manager shadow recorded. After two chat pushes, the first recorded
 * notification must carry the second sender's title and text. Tapping it must open that sender's
 * conversation, where a reply is written to the chat node. A general push sent after an organizer
 * notice must open the event's organizer conversation, with no reply field.
 */
package com.jalnono.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.jalnono.chat.ChatFlow;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A push message delivered to the app's messaging service while Ana is logged in. */
public class PushMessageTest extends ChatFlow {

    @Test
    public void aChatMessageShowsItsNotificationAndItsTapOpensItsSendersConversation() throws Exception {
        login("ana@example.com", "ana-pass-1");
        push(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("action", "chat").addData("id", "102").addData("uid", "fb-102").addData("EVENTID", "10")
                .addData("title", "Mia Multi").addData("body", "Lunch at 13:00?").build());
        // Only this second push is checked, so the first recorded notification must hold the
        // latest chat message.
        push(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("action", "chat").addData("id", "101").addData("uid", "fb-101").addData("EVENTID", "10")
                .addData("title", "Oscar Organizer").addData("body", "See you at the keynote").build());

        NotificationManager manager = (NotificationManager) driver.current().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Oscar Organizer", shadowOf(posted).getContentTitle());
        assertEquals("See you at the keynote", shadowOf(posted).getContentText());

        // Sending the content intent runs what a tap on the notification would start.
        posted.contentIntent.send();
        driver.settle();
        assertEquals(MainMessagesChatActivity.class, driver.current().getClass());
        driver.type(R.id.edit_text_message, "On my way");
        driver.click(R.id.button_message);
        // The reply is read back from the conversation path between the user's chat uid and the
        // sender's, and the node's value is turned into a string.
        assertEquals("On my way", String.valueOf(node("chat_v2/conversations/fb-100/fb-101/lastMessage/message")));
    }

    @Test
    public void anOrganizerMessagesTapOpensTheEventsOrganizerConversation() throws Exception {
        login("ana@example.com", "ana-pass-1");
        // The notice is set up before the push so that the conversation it opens has content to
        // show.
        organizerNotice("Doors open at 8:45", "Badges at the east entrance");
        push(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("action", "general").addData("EVENTID", "10").addData("title", "Doors open at 8:45").build());

        NotificationManager manager = (NotificationManager) driver.current().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Doors open at 8:45", shadowOf(posted).getContentTitle());

        posted.contentIntent.send();
        // This waits until the chat activity is current rather than settling only once.
        driver.settleUntil(MainMessagesChatActivity.class);
        assertEquals(MainMessagesChatActivity.class, driver.current().getClass());
        assertTrue(driver.texts().contains("Demo Conference 2026"));
        assertTrue(driver.texts().contains("Badges at the east entrance"));
        // The message field is gone, so the organizer conversation cannot be answered.
        assertEquals(View.GONE, driver.view(R.id.edit_text_message).getVisibility());
    }

    private void push(RemoteMessage message) {
        // A new service is built and created for each push, and onMessageReceived is called on it
        // directly.
        Robolectric.buildService(FirebaseIDService.class).create().get().onMessageReceived(message);
    }
}
