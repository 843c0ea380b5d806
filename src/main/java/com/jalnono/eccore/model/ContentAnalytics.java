/*
 * Describes one analytics event: an action taken on a resource of a given type within an event. It
 * is tagged with attendee, user, language, source, time and user agent, plus an optional
 * AdditionalAnalyticsData payload. The constructor sets everything except clientUuid and instance,
 * which stay null until their setters are called. The int ids default to 0 and the boxed time may
 * be null, so readers must handle both.
 */
package com.jalnono.eccore.model;

public class ContentAnalytics {

    private String clientUuid;
    private String instance;
    private String action;
    /**
     * Optional extra payload; which of its fields are filled depends on which
     * AdditionalAnalyticsData constructor built it.
     */
    private AdditionalAnalyticsData data;
    /**
     * Boxed Long, so unlike the int ids it can be null when the caller passes no time.
     */
    private Long time;
    private String language;
    private String source;

    private String resourceType;
    private int resourceId;
    private int eventId;
    private int attendeeId;
    private int userId;

    private UserAgent userAgent;

    /**
     * Argument order differs from field order: data comes between attendeeId and eventId, and
     * userAgent comes before userId, so callers must match this list position by position.
     */
    public ContentAnalytics(String action, int attendeeId, AdditionalAnalyticsData data, int eventId, int resourceId, String resourceType,
                            String language, Long time, String source, UserAgent userAgent, int userId) {
        this.action = action;
        this.attendeeId = attendeeId;
        this.data = data;
        this.eventId = eventId;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.language = language;
        this.time = time;
        this.userAgent = userAgent;
        this.userId = userId;
        this.source = source;
    }

    public String getAction() {
        return action;
    }

    public int getAttendeeId() {
        return attendeeId;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public AdditionalAnalyticsData getData() {
        return data;
    }

    public String getInstance() {
        return instance;
    }

    public String getLanguage() {
        return language;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getSource() {
        return source;
    }

    public Long getTime() {
        return time;
    }

    public UserAgent getUserAgent() {
        return userAgent;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Lower-case prefix in geteventId and seteventId; callers must use these exact names.
     */
    public int geteventId() {
        return eventId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAttendeeId(int attendeeId) {
        this.attendeeId = attendeeId;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setData(AdditionalAnalyticsData data) {
        this.data = data;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUserAgent(UserAgent userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void seteventId(int eventId) {
        this.eventId = eventId;
    }
}
