// Stand-in for Cloud Firestore, written for this project: writes committed together (at most 500).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore db;
    private final Map<String, Map<String, Object>> writes = new HashMap<>();
    private int count;

    WriteBatch(FirebaseFirestore db) {
        this.db = db;
    }

    public WriteBatch delete(DocumentReference ref) {
        writes.put(ref.path, null);
        count++;
        return this;
    }

    public Task<Void> commit() {
        if (count > 500) {
            return Tasks.forException(new FirebaseFirestoreException("INVALID_ARGUMENT: maximum 500 writes allowed per request", FirebaseFirestoreException.Code.INVALID_ARGUMENT));
        }
        return db.commit(writes, null);
    }
}
