// Stand-in for Firebase Auth, written for this project: the profile fields to change; a field not set in
// the builder is left as it is.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    final String displayName;
    final Uri photoUri;
    final boolean nameSet, photoSet;

    private UserProfileChangeRequest(Builder b) {
        displayName = b.displayName;
        photoUri = b.photoUri;
        nameSet = b.nameSet;
        photoSet = b.photoSet;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public static class Builder {
        private String displayName;
        private Uri photoUri;
        private boolean nameSet, photoSet;

        public Builder setDisplayName(String name) {
            displayName = name;
            nameSet = true;
            return this;
        }

        public Builder setPhotoUri(Uri uri) {
            photoUri = uri;
            photoSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(this);
        }
    }
}
