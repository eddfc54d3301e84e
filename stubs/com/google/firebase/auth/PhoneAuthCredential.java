// Stand-in for Firebase Auth, written for this project: a verification id with the code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String verificationId, String code) {
        super(verificationId, code);
    }
}
