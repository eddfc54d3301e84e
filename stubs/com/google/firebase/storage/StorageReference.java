// Stand-in for Cloud Storage for Firebase, written for this project: an object path in the local bucket
// folder; its download URL is the file's file:// URI. Operations on a missing object fail with
// StorageException ERROR_OBJECT_NOT_FOUND.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(root, p);
    }

    private File file() {
        return new File(root, path);
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.");
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        return f.isFile() ? Tasks.forResult(Uri.fromFile(f)) : Tasks.forException(notFound());
    }

    /** Copies the object into the given file. */
    public FileDownloadTask getFile(File destination) {
        File f = file();
        if (!f.isFile()) return new FileDownloadTask(Tasks.forException(notFound()));
        try {
            Files.copy(f.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot(f.length())));
        } catch (Exception e) {
            return new FileDownloadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString())));
        }
    }
}
