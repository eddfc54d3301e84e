// Stand-in for Firebase Auth, written for this project: a signed-in account of the local account store.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import java.util.Map;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    final Map<String, Object> record;

    FirebaseUser(FirebaseAuth auth, String uid, Map<String, Object> record) {
        this.auth = auth;
        this.uid = uid;
        this.record = record;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return (String) record.get("email");
    }

    public String getDisplayName() {
        return (String) record.get("displayName");
    }

    public Uri getPhotoUrl() {
        Object p = record.get("photoUrl");
        return p == null ? null : Uri.parse((String) p);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return auth.updateProfile(this, request);
    }

    public Task<Void> delete() {
        return auth.deleteUser(uid);
    }
}
