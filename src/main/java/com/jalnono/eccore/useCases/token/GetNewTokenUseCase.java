package com.jalnono.eccore.useCases.token;

import android.content.Context;

import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.services.ECTokenService;
import com.jalnono.eccore.utilities.Preferences;

/**
 * Replaces a token the platform no longer accepts (or, after logout, the user's) with a new app
 * token. The error that caused it may be null.
 */
public class GetNewTokenUseCase {

    private final ECError error;
    private final Context context;
    private final VolleyResponseListener listener;

    public GetNewTokenUseCase(ECError error, Context context, VolleyResponseListener listener) {
        this.error = error;
        this.context = context;
        this.listener = listener;
    }

    public void execute() {
        // The old refresh token cannot be used again.
        Preferences.put("refresh", "", context);
        ECTokenService.handleRequestToken(context, listener);
    }
}
