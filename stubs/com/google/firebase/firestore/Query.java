// Stand-in for Cloud Firestore, written for this project: a query over one collection of the local
// document store (filters, one or more orderBy, startAfter cursor, limit), answered by FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    final List<Object[]> filters = new ArrayList<>();
    final List<Object[]> orders = new ArrayList<>();
    long limit = -1;
    Object[] cursor;

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.filters.addAll(filters);
        q.orders.addAll(orders);
        q.limit = limit;
        q.cursor = cursor;
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        Query q = copy();
        q.filters.add(new Object[]{field, "==", FirebaseFirestore.normalize(value)});
        return q;
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        Query q = copy();
        q.filters.add(new Object[]{field, ">=", FirebaseFirestore.normalize(value)});
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orders.add(new Object[]{field, direction});
        return q;
    }

    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    /** Starts after the given values of the orderBy fields, or after the given document snapshot. */
    public Query startAfter(Object... fieldValues) {
        Query q = copy();
        if (fieldValues.length == 1 && fieldValues[0] instanceof DocumentSnapshot) {
            DocumentSnapshot s = (DocumentSnapshot) fieldValues[0];
            Object[] c = new Object[orders.size() + 1];
            for (int i = 0; i < orders.size(); i++) c[i] = s.data.get((String) orders.get(i)[0]);
            c[orders.size()] = new DocumentReference(db, s.path);
            q.cursor = c;
        } else {
            if (fieldValues.length > orders.size()) {
                throw new IllegalArgumentException("Too many arguments provided to startAfter(). The number of arguments must be less than or equal to the number of orderBy() clauses.");
            }
            q.cursor = new Object[fieldValues.length];
            for (int i = 0; i < fieldValues.length; i++) q.cursor[i] = FirebaseFirestore.normalize(fieldValues[i]);
        }
        return q;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(db.snapshot(this));
    }

    /** Listener calls come on the main thread: first the current result, then one per change of it. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(this, listener);
    }
}
