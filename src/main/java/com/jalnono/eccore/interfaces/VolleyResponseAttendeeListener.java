package com.jalnono.eccore.interfaces;

import com.android.volley.VolleyError;

public interface VolleyResponseAttendeeListener extends VolleyResponseListener {

    /**
     * The raw Volley error, beside the message-only onError(String).
     */
    void onError(VolleyError error);

}
