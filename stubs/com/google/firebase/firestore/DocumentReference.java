// Stand-in for Cloud Firestore, written for this project: one document path of the local document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + FirebaseFirestore.trim(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return db.getDocument(path);
    }

    /** Replaces the whole document with the given map. */
    public Task<Void> set(Object data) {
        Map<String, Map<String, Object>> w = new HashMap<>();
        w.put(path, (Map<String, Object>) FirebaseFirestore.normalize(data));
        return db.commit(w, null);
    }

    /** Changes the given fields of an existing document; fails with NOT_FOUND when there is none. */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Map<String, Object>> w = new HashMap<>();
        w.put(path, (Map<String, Object>) FirebaseFirestore.normalize(data));
        return db.commit(null, w);
    }

    public Task<Void> delete() {
        Map<String, Map<String, Object>> w = new HashMap<>();
        w.put(path, null);
        return db.commit(w, null);
    }
}
