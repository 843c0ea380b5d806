package com.jalnono.eccore.model;

/**
 * A chat room between sender and receiver with its last message. type is "", "dialog", "group"
 * or "organizer".
 */
public class ChatRoom {

    String id;
    String sender;
    String receiver;
    ChatMessage lastMessage;
    String type;

    public ChatRoom() {
    }

    public ChatRoom(String id, String sender, String receiver, ChatMessage lastMessage, String type) {
        this.id = id;
        this.sender = sender;
        this.receiver = receiver;
        this.lastMessage = lastMessage;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
        return sender;
    }

    public String getType() {
        return type;
    }

    /**
     * The room with the event's organizers.
     */
    public boolean isOrganizerRoom() {
        return "organizer".equals(type);
    }
}
