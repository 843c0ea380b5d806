// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. Work kept until the connection drops (FirebaseDatabase.goOffline()).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {

    private final String path;

    OnDisconnect(String path) {
        this.path = path;
    }

    public Task<Void> removeValue() {
        Tree.addOnDisconnectRemoval(path);
        return Tasks.forResult(null);
    }
}
