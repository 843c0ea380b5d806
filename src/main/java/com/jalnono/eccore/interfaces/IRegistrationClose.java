package com.jalnono.eccore.interfaces;

import com.android.volley.Response;

/**
 * The registration screen: it hears the web page say it is finished, and the errors of its
 * requests.
 */
public interface IRegistrationClose extends Response.ErrorListener {

    /**
     * The registration web page says it is finished; the screen shows its close item.
     */
    void onRegistrationClosedShowExit();

}
