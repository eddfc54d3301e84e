// Stand-in for Firebase (com.google.firebase.FirebaseException), written for this project: base of the
// errors the local Firebase stand-ins report.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
