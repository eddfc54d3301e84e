// Stand-in for Firebase Performance Monitoring, written for this project: the connection is returned
// as given, unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
