// Stand-in for Cloud Firestore, written for this project: a change that an update applies to the stored
// value of a field (add to a number, add or remove list elements), so concurrent writers don't overwrite
// each other.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldValue {
    private final long delta;
    private final List<Object> union, remove;

    private FieldValue(long delta, List<Object> union, List<Object> remove) {
        this.delta = delta;
        this.union = union;
        this.remove = remove;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l, null, null);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(0, Arrays.asList(elements), null);
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(0, null, Arrays.asList(elements));
    }

    /** The field's new value, from its stored one. */
    Object apply(Object stored) {
        if (union == null && remove == null) {
            return (stored instanceof Number ? ((Number) stored).longValue() : 0L) + delta;
        }
        List<Object> l = stored instanceof List ? new ArrayList<>((List<?>) stored) : new ArrayList<>();
        for (Object o : union != null ? union : remove) {
            Object v = FirebaseFirestore.normalize(o);
            if (remove != null) l.removeIf(v::equals);
            else if (!l.contains(v)) l.add(v);
        }
        return l;
    }
}
