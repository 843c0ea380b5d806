package com.jalnono.eccore.DTO;

/**
 * A message the organizers sent to a group of attendees (notifications node of the event): title,
 * text and when it was sent (epoch milliseconds).
 */
public class ChatOrganizerDTO {

    private String title;
    private String message;
    private Long timeStamp;

    public ChatOrganizerDTO() {
    }

    public String getMessage() {
        return message;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
