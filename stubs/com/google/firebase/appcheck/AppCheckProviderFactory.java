// Stand-in for Firebase App Check, written for this project: the provider factory type.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
