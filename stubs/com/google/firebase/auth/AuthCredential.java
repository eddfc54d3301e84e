// Stand-in for Firebase Auth, written for this project: a credential from a sign-in provider.
package com.google.firebase.auth;

public class AuthCredential {
    final String token;
    final String secret;

    AuthCredential(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
