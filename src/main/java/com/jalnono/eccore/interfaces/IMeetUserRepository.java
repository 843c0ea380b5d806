/*
 * Repository variant that adds one no-argument call removing a listener held by the
 * implementation.
 */
package com.jalnono.eccore.interfaces;

public interface IMeetUserRepository<T> extends IRepository<T> {

    void removeUserMeetOnlineListener();
}
