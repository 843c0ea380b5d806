package com.jalnono.eccore.model;

/**
 * The last message of a chat room: who wrote it, the text, when (epoch milliseconds), whether it
 * was read, and the topic it came on.
 */
public class ChatMessage {

    String user;
    String message;
    Long timeStamp;
    boolean read;
    String topic;
    String topicId;

    public ChatMessage(String user, String message, Long timeStamp, boolean read, String topic, String topicId) {
        this.user = user;
        this.message = message;
        this.timeStamp = timeStamp;
        this.read = read;
        this.topic = topic;
        this.topicId = topicId;
    }

    public String getMessage() {
        return message;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUser() {
        return user;
    }

    public boolean isRead() {
        return read;
    }
}
