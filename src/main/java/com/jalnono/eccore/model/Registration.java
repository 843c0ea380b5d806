/*
 * Holds one answer, built by the constructor or read by Gson through the SerializedName keys. It
 * has only getters, so it does not change once made.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * One answered question of an attendee's registration questionnaire.
 */
public class Registration {

    @SerializedName("id")
    String id;
    @SerializedName("response")
    String response;
    @SerializedName("language")
    String language;
    @SerializedName("question")
    String question;
    @SerializedName("type")
    String type;

    /**
     * Arguments follow field order, with response before question; since all are strings, swapping
     * them still compiles.
     */
    public Registration(String id, String response, String language, String question, String type) {
        this.id = id;
        this.response = response;
        this.language = language;
        this.question = question;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getQuestion() {
        return question;
    }

    public String getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }
}
