// Stand-in for the Firebase Storage SDK, for running the app under Robolectric; called members
// only.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
