package com.jalnono.eccore.interfaces;

import android.content.Context;

public interface IUserRegistrationBack {

    /**
     * The user accepted to log in or register, in general or for one event.
     */
    void onUserRegistrationRequest(Context context);
    void onUserRegistrationRequestWithEventId(Context context, String eventId);

}
