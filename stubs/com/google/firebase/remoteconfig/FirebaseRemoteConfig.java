// Stand-in for Firebase Remote Config, written for this project. The console is replaced by one local
// parameter file, <firebase.stub.dir>/remote_config.json (a JSON object of key -> value): a fetch reads it
// (at most once per minimum fetch interval), activate makes the fetched values the ones getString returns.
// A key absent from the active values reads as "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseStubs;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final File dataDir;
    private Map<String, String> active = new HashMap<>();
    private long intervalMs = 12 * 3600 * 1000L;
    private long lastFetch = -1;

    private FirebaseRemoteConfig(File dataDir) {
        this.dataDir = dataDir;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        File d = FirebaseStubs.dataDir();
        if (instance == null || !instance.dataDir.equals(d)) instance = new FirebaseRemoteConfig(d);
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        intervalMs = settings.minimumFetchIntervalInSeconds * 1000L;
        return Tasks.forResult(null);
    }

    /** Result: true when the fetched values were newer than the active ones and got activated. */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (lastFetch >= 0 && now - lastFetch < intervalMs) return Tasks.forResult(false);
        File f = new File(FirebaseStubs.stubDir(), "remote_config.json");
        JSONObject o;
        try {
            o = FirebaseStubs.read(f);
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseException(e.getMessage()));
        }
        if (o == null) return Tasks.forException(new FirebaseException("No remote config parameters at " + f));
        lastFetch = now;
        Map<String, String> fetched = new HashMap<>();
        for (Iterator<String> k = o.keys(); k.hasNext(); ) {
            String key = k.next();
            fetched.put(key, o.optString(key));
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        return v != null ? v : "";
    }
}
