// Stand-in for the Firebase Storage SDK, for running the app under Robolectric; called members
// only. The bytes are already stored when the task is made; listeners run on the main looper.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class UploadTask {

    public class TaskSnapshot {
    }

    private final TaskSnapshot snapshot = new TaskSnapshot();
    private final Task<TaskSnapshot> task;

    UploadTask(Exception failure) {
        task = failure == null ? Tasks.forResult(snapshot) : Tasks.forException(failure);
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    /** The whole upload is one step, so a listener hears of it once. */
    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(snapshot));
        return this;
    }
}
