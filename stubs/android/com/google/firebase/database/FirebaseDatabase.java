// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. All instances share one in-memory tree per process (see Tree).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Tree.join("", path));
    }

    /** The tree lives in memory only, so there is nothing to persist. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    /** Dropping the connection runs what was registered with onDisconnect(). */
    public void goOffline() {
        Tree.disconnect();
    }

    public void goOnline() {
    }
}
