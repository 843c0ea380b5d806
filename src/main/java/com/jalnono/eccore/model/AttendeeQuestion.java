package com.jalnono.eccore.model;

/**
 * The declared type of the questions_filters answer, which arrives as a map. No member is read.
 */
public class AttendeeQuestion {
}
