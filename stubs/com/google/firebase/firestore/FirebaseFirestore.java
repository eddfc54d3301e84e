// Stand-in for Cloud Firestore, written for this project: a small in-process document store. Documents
// are kept by path ("users/<id>", "chatRoom/<id>/messages/<id>") and saved to the JSON file
// <firebase.stub.data>/firestore.json after every write; when that file does not exist yet, the store
// starts from <firebase.stub.dir>/firestore_seed.json (same format: path -> fields), where a string
// "storage:<object path>" stands for the download URL of that object of the Storage stand-in.
// Queries order by their orderBy fields, then by document id, as Firestore does; a document without an
// orderBy field is left out, and filters match only values of the same type. Snapshot listeners are
// told on the main thread of every change of their result (REMOVED, then ADDED, then MODIFIED).
package com.google.firebase.firestore;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseStubs;
import com.google.firebase.Timestamp;
import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONObject;

public class FirebaseFirestore {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseFirestore instance;
    private final File file;
    private final Map<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private FirebaseFirestore(File dir) {
        file = new File(dir, "firestore.json");
        JSONObject o = FirebaseStubs.read(file);
        boolean seed = o == null;
        if (seed) o = FirebaseStubs.read(new File(FirebaseStubs.stubDir(), "firestore_seed.json"));
        if (o == null) return;
        Map<String, Object> m = (Map<String, Object>) FirebaseStubs.fromJson(o);
        for (Map.Entry<String, Object> e : m.entrySet()) {
            docs.put(trim(e.getKey()), (Map<String, Object>) (seed ? fromSeed(e.getValue()) : e.getValue()));
        }
        if (seed) FirebaseStubs.write(file, docs);
    }

    public static synchronized FirebaseFirestore getInstance() {
        File d = FirebaseStubs.dataDir();
        if (instance == null || !instance.file.getParentFile().equals(d)) instance = new FirebaseFirestore(d);
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, trim(collectionPath));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized Task<DocumentSnapshot> getDocument(String path) {
        return Tasks.forResult(new DocumentSnapshot(this, path, docs.get(path)));
    }

    /** Applies the writes (null data deletes) and field updates together, saves, and tells the listeners. */
    synchronized Task<Void> commit(Map<String, Map<String, Object>> writes, Map<String, Map<String, Object>> updates) {
        Map<String, Map<String, Object>> all = writes != null ? writes : new HashMap<>();
        if (updates != null) {
            for (Map.Entry<String, Map<String, Object>> u : updates.entrySet()) {
                Map<String, Object> old = docs.get(u.getKey());
                if (old == null) {
                    return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + u.getKey(), FirebaseFirestoreException.Code.NOT_FOUND));
                }
                Map<String, Object> d = new HashMap<>(old);
                for (Map.Entry<String, Object> f : u.getValue().entrySet()) {
                    d.put(f.getKey(), f.getValue() instanceof FieldValue ? ((FieldValue) f.getValue()).apply(old.get(f.getKey())) : f.getValue());
                }
                all.put(u.getKey(), d);
            }
        }
        for (Map.Entry<String, Map<String, Object>> w : all.entrySet()) {
            if (w.getValue() == null) docs.remove(w.getKey());
            else docs.put(w.getKey(), w.getValue());
        }
        FirebaseStubs.write(file, docs);
        for (Listener l : listeners) {
            List<QueryDocumentSnapshot> now = run(l.query);
            List<DocumentChange> changes = changes(l.last, now);
            l.last = now;
            if (!changes.isEmpty()) l.post(new QuerySnapshot(now, changes));
        }
        return Tasks.forResult(null);
    }

    synchronized QuerySnapshot snapshot(Query q) {
        List<QueryDocumentSnapshot> now = run(q);
        return new QuerySnapshot(now, changes(new ArrayList<>(), now));
    }

    synchronized ListenerRegistration listen(Query q, EventListener<QuerySnapshot> listener) {
        Listener l = new Listener(q, listener);
        QuerySnapshot first = snapshot(q);
        l.last = new ArrayList<>();
        for (QueryDocumentSnapshot d : first) l.last.add(d);
        listeners.add(l);
        l.post(first);
        return l;
    }

    private List<QueryDocumentSnapshot> run(Query q) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        docs:
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            String p = e.getKey();
            Map<String, Object> d = e.getValue();
            if (!p.startsWith(q.path + "/") || p.indexOf('/', q.path.length() + 1) >= 0) continue;
            for (Object[] f : q.filters) {
                if (!d.containsKey((String) f[0])) continue docs;
                Object v = d.get((String) f[0]);
                if (rank(v) != rank(f[2])) continue docs;
                int c = compare(v, f[2]);
                if ("==".equals(f[1]) ? c != 0 : c < 0) continue docs;
            }
            for (Object[] o : q.orders) if (!d.containsKey((String) o[0])) continue docs;
            out.add(new QueryDocumentSnapshot(this, p, d));
        }
        out.sort((a, b) -> position(q, a, b.data, b.getId(), q.orders.size()));
        List<QueryDocumentSnapshot> page = new ArrayList<>();
        for (QueryDocumentSnapshot s : out) {
            if (q.cursor != null && position(q, s, cursorData(q), cursorId(q), Math.min(q.cursor.length, q.orders.size())) <= 0) continue;
            if (q.limit >= 0 && page.size() >= q.limit) break;
            page.add(s);
        }
        return page;
    }

    private static Map<String, Object> cursorData(Query q) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < q.cursor.length && i < q.orders.size(); i++) m.put((String) q.orders.get(i)[0], q.cursor[i]);
        return m;
    }

    private static String cursorId(Query q) {
        Object last = q.cursor[q.cursor.length - 1];
        return q.cursor.length > q.orders.size() ? ((DocumentReference) last).getId() : null;
    }

    /** Where document a stands against b (fields, id) in the query's order, over the first n orderBy fields. */
    private static int position(Query q, DocumentSnapshot a, Map<String, Object> b, String bId, int n) {
        for (int i = 0; i < n; i++) {
            Object[] o = q.orders.get(i);
            int c = compare(a.data.get((String) o[0]), b.get((String) o[0]));
            if (c != 0) return o[1] == Query.Direction.DESCENDING ? -c : c;
        }
        if (bId == null) return 0;
        int c = a.getId().compareTo(bId);
        return !q.orders.isEmpty() && q.orders.get(q.orders.size() - 1)[1] == Query.Direction.DESCENDING ? -c : c;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    static int compare(Object a, Object b) {
        int r = rank(a);
        if (r != rank(b)) return Integer.compare(r, rank(b));
        switch (r) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return a instanceof Long && b instanceof Long ? Long.compare((Long) a, (Long) b) : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                List<?> x = (List<?>) a, y = (List<?>) b;
                for (int i = 0; i < x.size() && i < y.size(); i++) {
                    int c = compare(x.get(i), y.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(x.size(), y.size());
            case 6:
                return a.equals(b) ? 0 : a.toString().compareTo(b.toString());
            default:
                return 0;
        }
    }

    private static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> now) {
        Map<String, QueryDocumentSnapshot> old = new HashMap<>(), cur = new HashMap<>();
        for (QueryDocumentSnapshot s : before) old.put(s.path, s);
        for (QueryDocumentSnapshot s : now) cur.put(s.path, s);
        List<DocumentChange> out = new ArrayList<>(), modified = new ArrayList<>();
        for (QueryDocumentSnapshot s : before) if (!cur.containsKey(s.path)) out.add(new DocumentChange(DocumentChange.Type.REMOVED, s));
        for (QueryDocumentSnapshot s : now) {
            QueryDocumentSnapshot o = old.get(s.path);
            if (o == null) out.add(new DocumentChange(DocumentChange.Type.ADDED, s));
            else if (!o.data.equals(s.data)) modified.add(new DocumentChange(DocumentChange.Type.MODIFIED, s));
        }
        out.addAll(modified);
        return out;
    }

    /** Stored form of a value: whole numbers as Long, Date as Timestamp, fresh HashMap/ArrayList copies. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(normalize(o));
            return l;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), normalize(e.getValue()));
            return m;
        }
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double || v instanceof Timestamp || v instanceof FieldValue) return v;
        throw new IllegalArgumentException("Unsupported field value type: " + v.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Object fromSeed(Object v) {
        if (v instanceof String && ((String) v).startsWith("storage:")) {
            return Uri.fromFile(new File(FirebaseStubs.stubDir(), "storage/" + ((String) v).substring(8))).toString();
        }
        if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            m.replaceAll((k, x) -> fromSeed(x));
        }
        if (v instanceof List) ((List<Object>) v).replaceAll(FirebaseFirestore::fromSeed);
        return v;
    }

    static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    static String newId() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 20; i++) s.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return s.toString();
    }

    private final class Listener implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        List<QueryDocumentSnapshot> last;
        volatile boolean removed;

        Listener(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void post(QuerySnapshot s) {
            FirebaseStubs.onMain(() -> {
                if (!removed) listener.onEvent(s, null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                listeners.remove(this);
            }
        }
    }
}
