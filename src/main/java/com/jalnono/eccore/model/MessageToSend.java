package com.jalnono.eccore.model;

/**
 * A chat message queued while offline, to be sent later on its topic.
 */
public class MessageToSend {

    String topic;
    String body;
    String eventId;

    public MessageToSend(String topic, String body, String eventId) {
        this.topic = topic;
        this.body = body;
        this.eventId = eventId;
    }
}
