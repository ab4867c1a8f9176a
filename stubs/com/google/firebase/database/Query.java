/*
 * Stand-in for the Firebase Realtime Database client (not served here): only the members that the
 * app and FirebaseUI 1.2.0 call. The tree is read from the JSON file that the system property
 * "firebase.database.file" names.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Delivers the node as it stands in the file, on the main looper, to listeners not yet removed. */
public class Query {
    final List<String> mPath;
    private final Set<Object> mListeners = new HashSet<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    Query(List<String> path) {
        mPath = path;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        mListeners.add(listener);
        // Reads the file once and delivers only onChildAdded; Firebase keeps calling onChildAdded,
        // onChildChanged, onChildRemoved and onChildMoved as data changes.
        mHandler.post(() -> {
            try {
                String previousKey = null;
                for (DataSnapshot child : snapshot().children()) {
                    if (!mListeners.contains(listener)) return;
                    listener.onChildAdded(child, previousKey);
                    previousKey = child.getKey();
                }
            } catch (DatabaseException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        mListeners.add(listener);
        // One call only; Firebase calls onDataChange again on every change.
        mHandler.post(() -> {
            if (!mListeners.contains(listener)) return;
            try {
                listener.onDataChange(snapshot());
            } catch (DatabaseException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        mListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        mListeners.remove(listener);
    }

    private DataSnapshot snapshot() {
        String file = System.getProperty("firebase.database.file");
        Object node;
        try {
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new DatabaseException("Can't read the database file " + file + ": " + e);
        }
        for (String key : mPath) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return new DataSnapshot(new DatabaseReference(mPath), node);
    }
}
