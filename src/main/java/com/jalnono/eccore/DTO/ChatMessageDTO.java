package com.jalnono.eccore.DTO;

/**
 * A chat message under chat_v2 (messages, lastMessage, unreadMessages, pending nodes). createdAt
 * is ServerValue.TIMESTAMP when written and the epoch milliseconds (a Long) when read back.
 */
public class ChatMessageDTO {

    private String message;
    private ChatUserDTO sender;
    private ChatUserDTO receiver;
    private Object createdAt;

    public ChatMessageDTO() {
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public ChatUserDTO getReceiver() {
        return receiver;
    }

    public ChatUserDTO getSender() {
        return sender;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiver(ChatUserDTO receiver) {
        this.receiver = receiver;
    }

    public void setSender(ChatUserDTO sender) {
        this.sender = sender;
    }
}
