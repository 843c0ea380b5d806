package com.jalnono.main;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Tells the application when it goes to the background (no activity of it is started any more, or
 * its UI is hidden) and when it comes back to the foreground (an activity resumes after that).
 * MainApplication uses it to unregister and register the user's online status.
 */
public class AppLifeCycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public interface AppLifeCycleCallback {
        void onAppBackground();

        void onAppForeground();
    }

    private final AppLifeCycleCallback lifeCycleCallback;
    private boolean appInForeground;
    private int startedActivities;

    public AppLifeCycleHandler(AppLifeCycleCallback lifeCycleCallback) {
        this.lifeCycleCallback = lifeCycleCallback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!appInForeground) {
            appInForeground = true;
            lifeCycleCallback.onAppForeground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // A configuration change stops and starts the activity again at once: no background.
        if (startedActivities <= 0 && !activity.isChangingConfigurations()) {
            startedActivities = 0;
            goToBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            goToBackground();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    private void goToBackground() {
        if (appInForeground) {
            appInForeground = false;
            lifeCycleCallback.onAppBackground();
        }
    }
}
