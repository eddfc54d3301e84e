// Stand-in for Firebase Auth, written for this project: wraps a Google ID token. Nothing can check its
// signature here; FirebaseAuth reads the account (sub, email, name, picture) from the token's payload.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
