/*
 * Routes a tapped notification's extras to a chat screen through the INotificationRouting
 * callbacks. Only the "chat" action, for an event the current user attends, does anything. It
 * saves that event as current, then opens the chat room if it is stored locally and the chat list
 * if it is not.
 */
package com.jalnono.eccore.utilities;

import android.content.Context;
import android.os.Bundle;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMChat;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.INotificationRouting;
import com.jalnono.eccore.model.ChatRoom;
import com.jalnono.eccore.model.User;

public class NotificationRouterHelper {

    public static void notificationRouter(Bundle bundle, Context context, INotificationRouting nc){
        String eventChosed = bundle.getString("EVENTID");
        String id = bundle.getString("id");
        String action = bundle.getString("action");

        User currentUser = StaticResources.getCurrentUser();

        if(currentUser == null) return;
        if(action == null) return;

        boolean isAttendee = ORMAttendee.getInstance(context).isUserAttendee(currentUser.getId(), eventChosed);

        if(action.equals("chat") && isAttendee){
            ORMInfo.getInstance(context).insertCurrentEvent(eventChosed);

            // chatRoomId keeps the original id. In the organizer case the lookup uses "00000000",
            // but openChatActivity still receives "organizer".
            String chatRoomId = id;

            // The room is looked up by "00000000", the placeholder room that
            // composeGeneralMessageNotification stores, and opened as the organizer chat.
            if("organizer".equals(id)) {
                id = "00000000";
            }

            // A null id skips the lookup and falls back to the chat list.
            ChatRoom cr = id == null ? null : ORMChat.getInstance(context).getRoomById(id);
            if(cr == null) {
                nc.openListChatActivity();
                return;
            }

            nc.openChatActivity(chatRoomId,eventChosed);
        }


    }
}
