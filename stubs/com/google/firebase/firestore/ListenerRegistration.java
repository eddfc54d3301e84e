// Stand-in for Cloud Firestore, written for this project: stops a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
