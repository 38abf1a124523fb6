// Stand-in for Firebase Realtime Database's query: children ordered by key, optionally the last n.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final int limitToLast;

    Query(FirebaseDatabase database, String path, int limitToLast) {
        this.database = database;
        this.path = path;
        this.limitToLast = limitToLast;
    }

    public Query orderByKey() {
        return this;
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    DataSnapshot snapshot() {
        return new DataSnapshot(path, database.read(path));
    }

    List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        for (DataSnapshot child : snapshot().getChildren()) {
            children.add(child);
        }
        // Keys compare as plain strings here, so "10" sorts before "9". Firebase puts keys that
        // parse as 32-bit integers first, in numeric order, which gives 9 and then 10.
        children.sort((a, b) -> a.getKey().compareTo(b.getKey()));
        return limitToLast > 0 && children.size() > limitToLast ? children.subList(children.size() - limitToLast, children.size()) : children;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = snapshot();
        database.post(() -> listener.onDataChange(snapshot));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration registration = new Registration(null, listener);
        database.registrations.add(registration);
        registration.refresh();
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Registration registration = new Registration(listener, null);
        database.registrations.add(registration);
        registration.refresh();
        return listener;
    }

    /**
     * Only child listeners can be removed here; Firebase also removes a ValueEventListener.
     */
    public void removeEventListener(ChildEventListener listener) {
        database.registrations.removeIf(registration -> registration.childListener == listener);
    }

    final class Registration {
        private final ChildEventListener childListener;
        private final ValueEventListener valueListener;
        private final Map<String, String> seen = new HashMap<>();
        private Object lastValue = new Object();

        Registration(ChildEventListener childListener, ValueEventListener valueListener) {
            this.childListener = childListener;
            this.valueListener = valueListener;
        }

        void refresh() {
            if (valueListener != null) {
                final DataSnapshot snapshot = snapshot();
                if (!Objects.equals(String.valueOf(snapshot.getValue()), String.valueOf(lastValue))) {
                    lastValue = snapshot.getValue();
                    database.post(() -> valueListener.onDataChange(snapshot));
                }
                return;
            }
            String previous = null;
            // A child that disappears is never reported here, and neither is a move; Firebase
            // calls onChildRemoved and onChildMoved for those.
            for (final DataSnapshot child : children()) {
                final String before = previous;
                Object value = child.getValue();
                if (!seen.containsKey(child.getKey())) {
                    database.post(() -> childListener.onChildAdded(child, before));
                } else if (!Objects.equals(seen.get(child.getKey()), String.valueOf(value))) {
                    database.post(() -> childListener.onChildChanged(child, before));
                }
                seen.put(child.getKey(), String.valueOf(value));
                previous = child.getKey();
            }
        }
    }
}
