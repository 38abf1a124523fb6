// Stand-in declaration for Firebase Auth's FacebookAuthCredential used by unnamed/FacebookAuthCredentialCreator (not reached by the app).
package com.google.firebase.auth;

public class FacebookAuthCredential {
    /**
     * The token is dropped here, while Firebase's credential keeps it.
     */
    public FacebookAuthCredential(String accessToken) {}
}
