/*
 * Stand-in for the Firebase Realtime Database client (not served here): only the members that the
 * app and FirebaseUI 1.2.0 call. The tree is read from the JSON file that the system property
 * "firebase.database.file" names.
 */
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        // Needs no initialized FirebaseApp, unlike Firebase, which throws without one.
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
