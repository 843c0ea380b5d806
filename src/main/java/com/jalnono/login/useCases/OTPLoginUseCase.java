/*
 * Sends a one-time-code login request for an email and event through ECUserService; the result
 * goes to the caller's listener.
 */
package com.jalnono.login.useCases;

import android.content.Context;

import com.jalnono.eccore.services.ECUserService;

public final class OTPLoginUseCase {

    private Context context;

    public OTPLoginUseCase(Context context) {
        this.context = context;
    }

    public void execute(String email, ECUserService.Listener listener, String eventId) {
        ECUserService.handleRequestLoginOTP(context, email, eventId, listener);
    }
}
