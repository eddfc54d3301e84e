// Stand-in for Firebase App (com.google.firebase.FirebaseApp), written for this project: initializeApp
// only keeps the application context for the other local stand-ins.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        FirebaseStubs.context = context.getApplicationContext();
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
