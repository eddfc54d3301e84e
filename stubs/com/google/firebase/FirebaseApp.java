// Stand-in for Firebase App (com.google.firebase.FirebaseApp), written for this project: nothing to set
// up, the local stand-ins find the application themselves (FirebaseStubs).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
