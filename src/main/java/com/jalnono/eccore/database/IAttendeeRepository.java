package com.jalnono.eccore.database;

/**
 * The local attendee store as the registration screens hold it (ORMAttendee).
 */
public interface IAttendeeRepository {
}
