package com.jalnono.eccore.model;

/**
 * The answer to a session check-in. No member of it is read.
 */
public class CheckinResult {
}
