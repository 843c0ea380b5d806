/*
 * Routing hooks for chat notifications: open one chat room by ids, or open the chat list.
 */
package com.jalnono.eccore.interfaces;

public interface INotificationRouting {
    void onNotificationFromChat();
    void openChatActivity(String roomId, String clientRoomId);
    void openListChatActivity();
}
