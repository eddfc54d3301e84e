// Stand-in for Cloud Firestore, written for this project: an existing document in a query result.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(FirebaseFirestore db, String path, Map<String, Object> data) {
        super(db, path, data);
    }
}
