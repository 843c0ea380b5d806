package com.jalnono;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import restserver.RestServer;

/**
 * Runs the app in Robolectric the way a device would: starts the REST replacement once (and points
 * the app at it through the one setting VolleyConnector reads), launches the manifest's launcher,
 * opens every activity the app starts, answers permission prompts as a user who allows them, and
 * lets the main looper and the network run until the screen settles.
 */
public final class AppDriver {

    public static RestServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    public final List<Intent> otherIntents = new ArrayList<>();

    // A device lists the app's own task among the running ones (RoutingManager reads its top activity).
    {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new android.content.ComponentName(app, "com.jalnono.eventapp.MainEventappActivity");
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
    }

    // Each test is a new install in a new process: the app's process-wide caches start empty again.
    {
        com.jalnono.eccore.StaticResources.setCurrentUser(new com.jalnono.eccore.model.User(com.jalnono.eccore.StaticResources.NO_EVENT));
        com.jalnono.eccore.StaticResources.setEventChoosed("-1");
        try {
            java.lang.reflect.Field prefs = com.jalnono.eccore.utilities.Preferences.class.getDeclaredField("encryptedSharedPrefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
            java.lang.reflect.Field volley = com.jalnono.eccore.connector.VolleyConnector.class.getDeclaredField("instance");
            volley.setAccessible(true);
            Object old = volley.get(null);
            if (old != null) ((com.jalnono.eccore.connector.VolleyConnector) old).getRequestQueue().stop();
            volley.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server once per JVM, with its seed data restored. */
    public static RestServer startServer() {
        if (server == null) {
            server = RestServer.start();
            System.setProperty("eventapp.api.base", server.baseUrl());
        }
        server.reset();
        return server;
    }

    /**
     * Starts the app from its launcher. A splash still showing, with no alert, after a slow cold
     * start (or a late answer to the test before) is waited for and then left: the app is launched
     * once more, as a user would.
     */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = open(intent);
        for (int i = 0; i < 4 && shown instanceof com.jalnono.main.SplashActivity && dialog() == null; i++) shown = settle();
        if (shown instanceof com.jalnono.main.SplashActivity && dialog() == null) {
            System.out.println("== splash still showing; launched again");
            shown = open(intent);
        }
        return shown;
    }

    public Activity open(Intent intent) {
        watchNetwork();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            opened.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    private final java.util.Set<Object> inFlight = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private Object watchedQueue;

    /** Follows the app's Volley queue, so that settling waits for the answers under way. */
    private void watchNetwork() {
        com.android.volley.RequestQueue queue = com.jalnono.eccore.connector.VolleyConnector.getInstance(app).getRequestQueue();
        if (queue == watchedQueue) return;
        watchedQueue = queue;
        queue.addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.add(request);
            else if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.remove(request);
        });
    }

    /**
     * Runs the looper and the network until nothing new happens for a while and no request is under
     * way (one that never ends is waited for about 15 s); returns the top activity.
     */
    public Activity settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < (inFlight.isEmpty() ? 15 : 60); round++) {
            watchNetwork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            boolean moved = answerPermissions();
            Intent next = shadowOf(app).getNextStartedActivity();
            for (ActivityController<? extends Activity> c : opened) {
                Intent started = shadowOf(c.get()).getNextStartedActivity();
                if (started != null && next == null) next = started;
            }
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    try {
                        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                        opened.add(Robolectric.buildActivity(cls, next).setup());
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                } else {
                    otherIntents.add(next);
                }
                moved = true;
            }
            quiet = moved ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return current();
    }

    /** settle(), repeated a few times until that activity is on top (a cold JVM answers slowly); returns the top activity. */
    public Activity settleUntil(Class<? extends Activity> screen) {
        Activity top = settle();
        for (int i = 0; i < 4 && (top == null || top.getClass() != screen); i++) top = settle();
        return top;
    }

    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    private boolean answerPermissions() {
        boolean moved = false;
        for (ActivityController<? extends Activity> c : opened) {
            ShadowActivity shadow = shadowOf(c.get());
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && !answered.contains(request)) {
                answered.add(request);
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                moved = true;
            }
        }
        return moved;
    }

    /** A user on the first screen of a new install logs in with the mail-and-password form. */
    public Activity loginAs(String mail, String password) {
        launch();
        type(com.jalnono.main.R.id.inputEmail, mail);
        type(com.jalnono.main.R.id.inputPassword, password);
        return click(com.jalnono.main.R.id.btnLogin);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        View found = current().findViewById(id);
        if (found == null) throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + current());
        return (T) found;
    }

    public Activity type(int id, String text) {
        ((TextView) view(id)).setText(text);
        return settle();
    }

    public Activity click(int id) {
        view(id).performClick();
        return settle();
    }

    /** The dialog on screen, or null. */
    public android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the dialog on screen. */
    public Activity clickDialog(int which) {
        android.app.Dialog d = dialog();
        if (d == null) throw new AssertionError("no dialog on screen");
        View button = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        button.performClick();
        return settle();
    }

    /** The texts of the dialog on screen. */
    public List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        android.app.Dialog d = dialog();
        if (d != null) collect(d.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The top activity that is not finishing, or null. */
    public Activity current() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity a = opened.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** Every activity opened so far, oldest first (finished ones too). */
    public List<Activity> activities() {
        List<Activity> all = new ArrayList<>();
        for (ActivityController<? extends Activity> c : opened) all.add(c.get());
        return all;
    }

    /** The user leaves the app with the home button: every activity still started pauses and stops. */
    public void toBackground() {
        for (ActivityController<? extends Activity> c : opened) {
            if (!(c.get() instanceof FragmentActivity)) continue;
            androidx.lifecycle.Lifecycle.State state = ((FragmentActivity) c.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) c.pause();
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) c.stop();
        }
        settle();
    }

    /** The user comes back to the app: the top activity restarts and resumes. */
    public Activity toForeground() {
        top().restart().resume();
        return settle();
    }

    private ActivityController<? extends Activity> top() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).get() == current()) return opened.get(i);
        }
        throw new AssertionError("no activity on screen");
    }

    public List<Fragment> fragments() {
        Activity a = current();
        List<Fragment> shown = new ArrayList<>();
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) shown.add(f);
            }
        }
        return shown;
    }

    /** The texts the user sees on the top activity. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        Activity a = current();
        if (a != null) collect(a.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Answers the gallery request the top activity has just made with a small JPEG file. */
    public Activity pickPhoto() throws java.io.IOException {
        Intent pick = shadowOf(current()).getNextStartedActivityForResult().intent;
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        return settle();
    }

    /** The value stored at that path of the Realtime Database stand-in (a Map for a node with children). */
    public Object firebaseValue(String path) {
        final Object[] value = new Object[1];
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        settle();
        return value[0];
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
