package com.jalnono.eccore.model;

/**
 * The declared type of the questions_filters_responses answer, which arrives as a map. No member
 * is read.
 */
public class AttendeeQuestionResponse {
}
