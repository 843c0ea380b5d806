// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. The value a transaction handler reads and replaces.
package com.google.firebase.database;

public class MutableData {

    private Object value;

    MutableData(Object node) {
        value = Tree.toPlain(node);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
