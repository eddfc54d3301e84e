// Stand-in for Cloud Firestore, written for this project: a collection of the local document store.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path);
    }

    /** A reference with a new random id; nothing is written until set() is called. */
    public DocumentReference document() {
        return document(FirebaseFirestore.newId());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path + "/" + FirebaseFirestore.trim(id));
    }
}
