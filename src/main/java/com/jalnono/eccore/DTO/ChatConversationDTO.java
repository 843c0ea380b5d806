package com.jalnono.eccore.DTO;

import java.util.Map;

/**
 * A conversation of the user with another attendee (chat_v2/conversations/<me>/<other>): its last
 * message and the messages the user has not read yet. me, other and pendingToRead are filled
 * after reading.
 */
public class ChatConversationDTO extends ListOfConversationsDTO {

    private ChatMessageDTO lastMessage;
    private Map<String, Object> unreadMessages;
    private ChatUserDTO me;
    private ChatUserDTO other;
    private int pendingToRead;

    public ChatConversationDTO() {
    }

    public ChatMessageDTO getLastMessage() {
        return lastMessage;
    }

    public ChatUserDTO getOther() {
        return other;
    }

    public int getPendingToRead() {
        return pendingToRead;
    }

    public Map<String, Object> getUnreadMessages() {
        return unreadMessages;
    }

    public void setLastMessage(ChatMessageDTO lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setMe(ChatUserDTO me) {
        this.me = me;
    }

    public void setOther(ChatUserDTO other) {
        this.other = other;
    }

    public void setPendingToRead(int pendingToRead) {
        this.pendingToRead = pendingToRead;
    }

    public void setUnreadMessages(Map<String, Object> unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
