package com.jalnono.exhibitors;

import android.app.Activity;

import com.jalnono.AppDriver;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.menu.MenuActivity;

/** Brings the attendee ana to the menu: logs in on a new install, or opens the app with her stored. */
public final class Attendee {
    private Attendee() {
    }

    public static Activity menu(AppDriver driver) {
        forgetTheLastTest();
        Activity a = driver.launch();
        for (int tries = 0; tries < 3 && !(a instanceof MenuActivity); tries++) {
            if (a != null && a.findViewById(R.id.inputEmail) != null) {
                driver.type(R.id.inputEmail, "ana@example.com");
                driver.type(R.id.inputPassword, "ana-pass-1");
                a = driver.click(R.id.btnLogin);
            }
            // a first login can settle before its last answers arrive; the next start finds her stored
            if (!(a instanceof MenuActivity)) a = driver.launch();
        }
        return a;
    }

    /**
     * Each test gets new app storage, but the app caches the stored user and its preferences in
     * static fields that outlive it: drop those so the test starts as a new install.
     */
    private static void forgetTheLastTest() {
        StaticResources.setCurrentUser(new User(StaticResources.NO_EVENT));
        try {
            java.lang.reflect.Field prefs = Preferences.class.getDeclaredField("encryptedSharedPrefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
