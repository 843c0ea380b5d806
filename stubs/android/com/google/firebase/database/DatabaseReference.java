// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. A location in the process-wide tree (see Tree). Writes happen at once in memory;
// listeners and completion callbacks run on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(String path) {
        super(path, null, null, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(Tree.join(path, pathString));
    }

    /** A child with a new key: 8 characters of time, then 12 random ones, so keys sort by creation. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now != lastPushTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    public Task<Void> setValue(Object value) {
        Map<String, Object> write = new HashMap<>();
        write.put(path, value);
        Tree.write(write);
        return Tasks.forResult(null);
    }

    /** Writes each relative path of the map in one step. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> write = new HashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            write.put(Tree.join(path, e.getKey()), e.getValue());
        }
        Tree.write(write);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void removeValue(CompletionListener listener) {
        setValue(null);
        Tree.post(() -> listener.onComplete(null, this));
    }

    public void runTransaction(Transaction.Handler handler) {
        Object node = Tree.transact(path, handler);
        Tree.post(() -> handler.onComplete(null, true, new DataSnapshot(this, node)));
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(path);
    }
}
