package com.jalnono.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalnono.chat.roomlist.MainListRoomActivity;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.utilities.NotificationNotifier;
import com.jalnono.main.SplashActivity;

import java.util.Map;

public class FirebaseIDService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseIDService";

    /**
     * Firebase Messaging calls this whenever the device registration token is created or replaced,
     * passing the new token each time.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        //calling the method store token and passing token
        sendRegistrationToServer(s);
    }

    /**
     * A push message: its data names the action (chat, web, sponsor, speaker, session; any other is
     * a general message of the organizer), the event (EVENTID), the object (id) and the texts. A chat
     * notification opens the conversation, the others open the splash, which routes them.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String eventId = data.get(StaticResources.PARAM_BUNDLE_EVENT_ID);
        String id = data.get(StaticResources.NOTIFICATION_PARAMETER_ID);
        String title = data.get(StaticResources.NOTIFICATION_PARAMETER_TITLE);
        NotificationNotifier notifier = new NotificationNotifier(MainMessagesChatActivity.class, MainListRoomActivity.class, SplashActivity.class);
        switch (String.valueOf(data.get(StaticResources.NOTIFICATION_PARAMETER_ACTION))) {
            case StaticResources.NOTIFICATION_PARAMETER_CHAT:
                // in the order notifyMessage takes them: sender's id, text, sender's name, sender's uid, event
                notifier.composeChatMessageNotification(this, id, data.get(StaticResources.NOTIFICATION_PARAMETER_BODY), title,
                        data.get(StaticResources.NOTIFICATION_PARAMETER_UID), eventId);
                break;
            case StaticResources.NOTIFICATION_PARAMETER_WEB:
                notifier.composeWebMessageNotification(this, 0, eventId, id, title, data.get(StaticResources.NOTIFICATION_PARAMETER_OBJECT));
                break;
            case StaticResources.NOTIFICATION_PARAMETER_SPONSOR:
                notifier.composeSponsorDetailMessageNotification(this, 0, eventId, id, title);
                break;
            case StaticResources.NOTIFICATION_PARAMETER_SPEAKER:
                notifier.composeSpeakerDetailMessageNotification(this, 0, eventId, id, title);
                break;
            case StaticResources.NOTIFICATION_PARAMETER_SESSION:
                notifier.composeSessionReminderMessageNotification(this, 0, eventId, id, title);
                break;
            default:
                notifier.composeGeneralMessageNotification(this, 0, eventId, title);
        }
    }

    private void sendRegistrationToServer(String token) {
    }
}
