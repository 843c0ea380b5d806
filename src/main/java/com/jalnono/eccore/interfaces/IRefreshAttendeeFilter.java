/*
 * Serializable paging callback that asks for more attendees, given an int local attendees id.
 */
package com.jalnono.eccore.interfaces;

import java.io.Serializable;

public interface IRefreshAttendeeFilter  extends Serializable {

    void onLoadMore(int localAttendeesId);

}
