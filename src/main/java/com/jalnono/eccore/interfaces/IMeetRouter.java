/*
 * Serializable router that opens a meet from an Activity, given meet, user and event ids and an
 * int access token.
 */
package com.jalnono.eccore.interfaces;

import android.app.Activity;

import java.io.Serializable;

public interface IMeetRouter  extends Serializable {

    void onShowMeet(Activity activityContext, String meetId, int accessToken, String meetUserId, String eventId);

}
