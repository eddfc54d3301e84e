// Stand-in for Firebase, written for this project: shared plumbing of the local Firebase stand-ins
// (not a Firebase class). Settings: system property "firebase.stub.dir" (default "stubs", relative to the
// working directory) holds remote_config.json, firestore_seed.json and storage/ (the bucket); property
// "firebase.stub.data" (default: <app files dir>/firebase) is where Auth and Firestore keep their JSON files.
package com.google.firebase;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class FirebaseStubs {
    private static final String TS = "__timestamp__";

    private FirebaseStubs() {
    }

    public static File stubDir() {
        return new File(System.getProperty("firebase.stub.dir", "stubs")).getAbsoluteFile();
    }

    public static File dataDir() {
        String d = System.getProperty("firebase.stub.data");
        if (d != null) return new File(d).getAbsoluteFile();
        return new File(ActivityThread.currentApplication().getFilesDir(), "firebase");
    }

    /** Runs r on the main thread, later, as Firebase delivers its callbacks. */
    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The JSON object in f, or null when f is missing. */
    public static JSONObject read(File f) {
        try {
            return f.isFile() ? new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (Exception e) {
            throw new RuntimeException("Unreadable " + f + ": " + e.getMessage(), e);
        }
    }

    public static void write(File f, Object map) {
        try {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), ((JSONObject) toJson(map)).toString(1).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException("Cannot write " + f + ": " + e.getMessage(), e);
        }
    }

    /** JSON value to Java: objects to HashMap, arrays to ArrayList, whole numbers to Long, tagged Timestamps. */
    public static Object fromJson(Object v) {
        if (v == JSONObject.NULL) return null;
        if (v instanceof Integer) return ((Integer) v).longValue();
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) l.add(fromJson(a.opt(i)));
            return l;
        }
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            JSONArray t = o.optJSONArray(TS);
            if (t != null) return new Timestamp(t.optLong(0), t.optInt(1));
            Map<String, Object> m = new HashMap<>();
            for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                String key = k.next();
                m.put(key, fromJson(o.opt(key)));
            }
            return m;
        }
        return v;
    }

    public static Object toJson(Object v) {
        try {
            if (v == null) return JSONObject.NULL;
            if (v instanceof Timestamp) {
                Timestamp t = (Timestamp) v;
                return new JSONObject().put(TS, new JSONArray().put(t.getSeconds()).put(t.getNanoseconds()));
            }
            if (v instanceof List) {
                JSONArray a = new JSONArray();
                for (Object o : (List<?>) v) a.put(toJson(o));
                return a;
            }
            if (v instanceof Map) {
                JSONObject o = new JSONObject();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return o;
            }
            return v;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
