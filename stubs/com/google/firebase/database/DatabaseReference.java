/*
 * Stand-in for the Firebase Realtime Database client (not served here): only the members that the
 * app and FirebaseUI 1.2.0 call. The tree is read from the JSON file that the system property
 * "firebase.database.file" names.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path);
    }

    public DatabaseReference child(String key) {
        List<String> path = new ArrayList<>(mPath);
        // Unlike Firebase, no key check and no splitting of slash paths.
        path.add(key);
        return new DatabaseReference(path);
    }

    /** The last key of the path, null for the root. */
    public String getKey() {
        return mPath.isEmpty() ? null : mPath.get(mPath.size() - 1);
    }
}
