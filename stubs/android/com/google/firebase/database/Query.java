// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. A location plus an ordering (by key or by a child's value), a startAt bound and a
// limitToLast count. Value listeners get the children that pass, in that order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private static final String BY_KEY = "$key";

    final String path;
    private final String orderBy;
    private final Double startAt;
    private final int limitToLast;

    Query(String path, String orderBy, Double startAt, int limitToLast) {
        this.path = path;
        this.orderBy = orderBy;
        this.startAt = startAt;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String childPath) {
        return new Query(path, childPath, startAt, limitToLast);
    }

    public Query orderByKey() {
        return new Query(path, BY_KEY, startAt, limitToLast);
    }

    public Query startAt(double value) {
        return new Query(path, orderBy, value, limitToLast);
    }

    public Query limitToLast(int limit) {
        return new Query(path, orderBy, startAt, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Tree.addListener(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Tree.addSingleListener(this, listener);
    }

    /** Stops every registration of this listener at this location, whatever its query. */
    public void removeEventListener(ValueEventListener listener) {
        Tree.removeListener(path, listener);
    }

    /** The node at this location as this query sees it: null when no child passes. */
    Object apply(Object node) {
        if ((orderBy == null && startAt == null && limitToLast == 0) || !(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) e;
            if (startAt == null || orderBy == null || orderBy.equals(BY_KEY)
                    || Tree.compareValues(childValue(entry.getValue()), startAt) >= 0) {
                entries.add(entry);
            }
        }
        if (orderBy != null && !orderBy.equals(BY_KEY)) {
            entries.sort((a, b) -> {
                int byValue = Tree.compareValues(childValue(a.getValue()), childValue(b.getValue()));
                return byValue != 0 ? byValue : Tree.KEY_ORDER.compare(a.getKey(), b.getKey());
            });
        }
        if (limitToLast > 0 && entries.size() > limitToLast) {
            entries = entries.subList(entries.size() - limitToLast, entries.size());
        }
        if (entries.isEmpty()) return null;
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) {
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    private Object childValue(Object node) {
        for (String key : Tree.segments(orderBy)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }
}
