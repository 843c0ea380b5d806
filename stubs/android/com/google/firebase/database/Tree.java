// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. This class is the stand-in's own store: ONE JSON tree per process, shared by all
// references and addressed by slash paths. Nodes are immutable (String, Long, Double, Boolean or a
// sorted Map of children, never empty), so a snapshot is just a node. Writes notify the value
// listeners whose location changed, on the Android main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Tree {

    /** One listener on one location, with the value it was last given. */
    static final class Registration {
        final Query query;
        final ValueEventListener listener;
        volatile boolean active = true;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    /** Keys that are 32-bit integers come first, in numeric order, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a), ib = intKey(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    static final Object LOCK = new Object();
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();
    private static final List<String> onDisconnectRemovals = new ArrayList<>();

    private Tree() {
    }

    static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    static String[] segments(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts.toArray(new String[0]);
    }

    static String join(String parent, String child) {
        String tail = String.join("/", segments(child));
        if (parent.isEmpty()) return tail;
        return tail.isEmpty() ? parent : parent + "/" + tail;
    }

    static Object get(String path) {
        synchronized (LOCK) {
            Object node = root;
            for (String key : segments(path)) {
                if (!(node instanceof Map)) return null;
                node = ((Map<?, ?>) node).get(key);
            }
            return node;
        }
    }

    private static Object put(Object node, String[] keys, int index, Object value) {
        if (index == keys.length) return value;
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.put((String) e.getKey(), e.getValue());
            }
        }
        Object child = put(children.get(keys[index]), keys, index + 1, value);
        if (child == null) {
            children.remove(keys[index]);
        } else {
            children.put(keys[index], child);
        }
        return children.isEmpty() ? null : children;
    }

    /** Writes every path of the map (path to raw value) in one step, then notifies. */
    static void write(Map<String, Object> values) {
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                root = put(root, segments(e.getKey()), 0, Mapper.toNode(e.getValue(), now));
            }
            notifyListeners();
        }
    }

    /** Replaces the node at path with the result of the handler, atomically. */
    static Object transact(String path, Transaction.Handler handler) {
        synchronized (LOCK) {
            Transaction.Result result = handler.doTransaction(new MutableData(get(path)));
            Object node = Mapper.toNode(result.data.getValue(), System.currentTimeMillis());
            root = put(root, segments(path), 0, node);
            notifyListeners();
            return node;
        }
    }

    static void addOnDisconnectRemoval(String path) {
        synchronized (LOCK) {
            onDisconnectRemovals.add(path);
        }
    }

    /** The connection dropped: what was registered with onDisconnect() now happens. */
    static void disconnect() {
        synchronized (LOCK) {
            for (String path : onDisconnectRemovals) {
                root = put(root, segments(path), 0, null);
            }
            onDisconnectRemovals.clear();
            notifyListeners();
        }
    }

    static void addListener(Query query, ValueEventListener listener) {
        synchronized (LOCK) {
            Registration registration = new Registration(query, listener);
            registrations.add(registration);
            registration.last = query.apply(get(query.path));
            deliver(registration, registration.last);
        }
    }

    static void addSingleListener(Query query, ValueEventListener listener) {
        synchronized (LOCK) {
            Object value = query.apply(get(query.path));
            post(() -> listener.onDataChange(new DataSnapshot(new DatabaseReference(query.path), value)));
        }
    }

    static void removeListener(String path, ValueEventListener listener) {
        synchronized (LOCK) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration registration = it.next();
                if (registration.listener == listener && registration.query.path.equals(path)) {
                    registration.active = false;
                    it.remove();
                }
            }
        }
    }

    private static void notifyListeners() {
        for (Registration registration : registrations) {
            Object value = registration.query.apply(get(registration.query.path));
            if (!Objects.equals(value, registration.last)) {
                registration.last = value;
                deliver(registration, value);
            }
        }
    }

    private static void deliver(Registration registration, Object value) {
        DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(registration.query.path), value);
        post(() -> {
            if (registration.active) registration.listener.onDataChange(snapshot);
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Order of values for orderByChild: null, false, true, numbers, strings, then objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (Boolean.FALSE.equals(value)) return 1;
        if (Boolean.TRUE.equals(value)) return 2;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    /** Plain Java value of a node: HashMap for objects, ArrayList for array-like objects. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean array = true;
        for (Object key : map.keySet()) {
            Integer index = intKey((String) key);
            if (index == null || index < 0) {
                array = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (array && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        HashMap<String, Object> plain = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            plain.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return plain;
    }
}
