/*
 * Stand-in for the Firebase Realtime Database client (not served here): only the members that the
 * app and FirebaseUI 1.2.0 call. The tree is read from the JSON file that the system property
 * "firebase.database.file" names.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String mMessage;

    DatabaseError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public DatabaseException toException() {
        // Message passed bare; Firebase prefixes "Firebase Database error: ".
        return new DatabaseException(mMessage);
    }
}
