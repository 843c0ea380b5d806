// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. A placeholder that the write replaces with the current time in milliseconds.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
