// Stand-in for Cloud Storage for Firebase, written for this project: the bucket is replaced by the local
// folder <firebase.stub.dir>/storage (an object path "a/b.amr" is the file storage/a/b.amr), whatever
// bucket URL is asked for.
package com.google.firebase.storage;

import com.google.firebase.FirebaseStubs;
import java.io.File;

public class FirebaseStorage {
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance(String bucketUrl) {
        return new FirebaseStorage(new File(FirebaseStubs.stubDir(), "storage"));
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
