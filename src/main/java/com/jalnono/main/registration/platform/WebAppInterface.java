/*
 * Receives the registration page's JavaScript report of its outcome. On success it resets the
 * login and registration preferences and moves to the main menu. Failures are counted in
 * preferences.
 */
package com.jalnono.main.registration.platform;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.jalnono.eccore.interfaces.IRegistrationClose;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;

public class WebAppInterface {

    String eventId;
    Activity activity;
    IRegistrationClose closeListener;

    public WebAppInterface(String eventId, Activity activity, IRegistrationClose closeListener) {
        this.eventId = eventId;
        this.activity = activity;
        this.closeListener = closeListener;
    }

    @JavascriptInterface
    public void callBackApplication(boolean success, String data) {
        if (success) {
            Preferences.put("onLoginProcess", false, activity);
            Preferences.put("specialStatus", -1, activity);
            Preferences.put("onRegistrationProcess", 0, activity);

            RoutingManager.getInstance().openMainMenuActivity(activity);
            activity.finish();
        } else {
            // The counter persists in preferences. Starting from 0, failures one to four raise it
            // to 4; the fifth failure and every later one, with the counter still at 4, call
            // onRegistrationClosedShowExit.
            int counter = Preferences.getInt("onRegistrationProcess", 0, activity);
            if (counter < 4) {
                counter++;
                Preferences.put("onRegistrationProcess", counter, activity);
            } else {
                closeListener.onRegistrationClosedShowExit();
            }
        }
    }
}
