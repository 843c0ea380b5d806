// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. The in-memory tree never refuses a read or write, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
