// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
