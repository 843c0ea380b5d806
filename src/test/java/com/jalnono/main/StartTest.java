/*
 * Starts the app through the driver as a launcher would and checks where it lands: the login on a
 * new install, the menu for a stored user, a no-connection alert when offline, the chat list from
 * a notification intent, and the profile screen. It also checks that the user's presence node in
 * Firebase has children only while the app is in the foreground, reading the node through a
 * single-value listener.
 */
package com.jalnono.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnono.AppTest;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.main.login.LoginFragment;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.main.platform.LoadContentActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalnono.eccore.manager.FirebaseManager;

import org.junit.Test;
import org.robolectric.Shadows;

/** The program starts from its launcher, as a device starts it, against the REST replacement. */
public class StartTest extends AppTest {

    @Test
    public void aNewInstallOfASingleEventAppOpensTheLogin() {
        assertEquals(LoadContentActivity.class, driver.launch().getClass());
        assertTrue(driver.fragments().get(0) instanceof LoginFragment);
        // A token is stored even before anyone logs in.
        assertTrue(ORMToken.getInstance(driver.current()).isToken());
    }

    @Test
    public void aStoredUserWithTheEventChosenOpensTheMenu() {
        assertEquals(MenuActivity.class, driver.loginAs("ana@example.com", "ana-pass-1").getClass());
        // The second launch shows the stored session is kept across starts, not only right after
        // the login.
        assertEquals(MenuActivity.class, driver.launch().getClass());
    }

    @Test
    public void aNewInstallWithNoNetworkShowsTheNoConnectionAlertWhoseOkLeavesTheApp() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Removing the active network makes the start screen see no connection.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        driver.launch();
        assertTrue(driver.dialogTexts().contains("No internet connection"));
        android.app.Activity splash = driver.current();
        driver.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        // Leaving the app is shown by the last intent the driver caught outside the app having the
        // home category, and by no activity remaining current.
        assertTrue(driver.otherIntents.get(driver.otherIntents.size() - 1).hasCategory(android.content.Intent.CATEGORY_HOME));
        assertEquals(null, driver.current());
    }

    @Test
    public void theUserIsOnlineWhileTheAppIsShownAndNotInTheBackground() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        driver.toBackground();
        assertEquals(MenuActivity.class, driver.toForeground().getClass());
        Context app = driver.current().getApplicationContext();
        // The presence path joins the client uuid, usersOnlineV2 and the signed-in user's uid. The
        // path also serves as the assertion's failure message.
        String node = FirebaseManager.getInstance().getClientUuid(app) + "/usersOnlineV2/" + FirebaseManager.getInstance().getCurrentUserUid();
        assertTrue(node, online(node));
        driver.toBackground();
        assertTrue(!online(node));
    }

    private static boolean online(String node) {
        // A one-element array lets the anonymous listener store a result the method can read
        // afterwards.
        final boolean[] found = new boolean[1];
        FirebaseDatabase.getInstance().getReference(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.hasChildren();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Firebase delivers the listener's callback on the main looper, so idling it runs
        // onDataChange before found is read. If the read is cancelled, found stays false.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return found[0];
    }

    @Test
    public void aChatNotificationOpensTheChatListOfItsEvent() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        android.content.Intent tap = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalnono.main");
        // These extras mark the intent as a chat notification for event 10. The room id names no
        // room, yet the chat list still opens.
        tap.putExtra("EVENTID", "10");
        tap.putExtra("action", "chat");
        tap.putExtra("id", "no-such-room");
        assertEquals(com.jalnono.chat.roomlist.MainListRoomActivity.class, driver.open(tap).getClass());
    }

    @Test
    public void theProfileScreenShowsTheUsersProfile() {
        driver.loginAs("ana@example.com", "ana-pass-1");
        android.content.Intent open = new android.content.Intent(driver.current(), MainProfileActivity.class).putExtra("eventId", "10");
        assertEquals(MainProfileActivity.class, driver.open(open).getClass());
        assertTrue(driver.fragments().get(0) instanceof com.jalnono.myprofile.MyProfileTabFragment);
    }
}
