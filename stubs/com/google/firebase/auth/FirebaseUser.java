/*
 * Stand-in for Firebase Authentication's signed-in user (not served here); see FirebaseAuth.
 */
package com.google.firebase.auth;

/**
 * Concrete here, whereas the SDK's FirebaseUser is an abstract class.
 */
public class FirebaseUser {
    private final String mDisplayName;
    private final String mEmail;
    private final String mUid;

    FirebaseUser(String displayName, String email, String uid) {
        mDisplayName = displayName;
        mEmail = email;
        mUid = uid;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getUid() {
        return mUid;
    }
}
