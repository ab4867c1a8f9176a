/*
 * Stand-in for Firebase Authentication (a sign-in service, not served here): nobody is signed in
 * unless the system property "firebase.auth.user" names a user as "name,email,id".
 */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        String user = System.getProperty("firebase.auth.user");
        if (user == null || user.isEmpty()) {
            return null;
        }
        String[] fields = user.split(",", 3);
        // A missing email or id stays null, whereas the SDK returns the signed-in account.
        return new FirebaseUser(fields[0], fields.length > 1 ? fields[1] : null, fields.length > 2 ? fields[2] : null);
    }
}
