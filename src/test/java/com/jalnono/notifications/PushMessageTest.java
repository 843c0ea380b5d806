package com.jalnono.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.jalnono.chat.ChatFlow;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A push message delivered to the app's messaging service while Ana is logged in. */
public class PushMessageTest extends ChatFlow {

    @Test
    public void aChatMessageShowsItsNotificationAndItsTapOpensTheConversation() throws Exception {
        login("ana@example.com", "ana-pass-1");
        Robolectric.buildService(FirebaseIDService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("action", "chat").addData("id", "101").addData("uid", "fb-101").addData("EVENTID", "10")
                .addData("title", "Oscar Organizer").addData("body", "See you at the keynote").build());

        NotificationManager manager = (NotificationManager) driver.current().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Oscar Organizer", shadowOf(posted).getContentTitle());
        assertEquals("See you at the keynote", shadowOf(posted).getContentText());

        posted.contentIntent.send();
        driver.settle();
        assertEquals(MainMessagesChatActivity.class, driver.current().getClass());
        driver.type(R.id.edit_text_message, "On my way");
        driver.click(R.id.button_message);
        assertEquals("On my way", String.valueOf(node("chat_v2/conversations/fb-100/fb-101/lastMessage/message")));
    }
}
