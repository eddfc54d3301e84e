// Stand-in for Cloud Firestore, written for this project: a document read from the local store, and
// toObject, which fills a model class from the fields by name: through its setX method, else its field X
// (so Java beans and Kotlin classes with a no-argument constructor); fields the class lacks are skipped.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore db;
    final String path;
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore db, String path, Map<String, Object> data) {
        this.db = db;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) FirebaseFirestore.normalize(data);
    }

    public DocumentReference getReference() {
        return new DocumentReference(db, path);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : toObject(data, valueType);
    }

    private static <T> T toObject(Map<String, Object> map, Class<T> c) {
        T o;
        try {
            Constructor<T> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            o = k.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + c.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String k = e.getKey();
            if (k.isEmpty()) continue;
            try {
                Method setter = null;
                for (Method m : c.getMethods()) {
                    if (m.getName().equals("set" + Character.toUpperCase(k.charAt(0)) + k.substring(1)) && m.getParameterTypes().length == 1) setter = m;
                }
                if (setter != null) {
                    Object v = convert(e.getValue(), setter.getGenericParameterTypes()[0], k);
                    if (v != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(o, v);
                    continue;
                }
                for (Class<?> s = c; s != null && s != Object.class; s = s.getSuperclass()) {
                    Field f;
                    try {
                        f = s.getDeclaredField(k);
                    } catch (NoSuchFieldException x) {
                        continue;
                    }
                    if (Modifier.isStatic(f.getModifiers())) break;
                    Object v = convert(e.getValue(), f.getGenericType(), k);
                    f.setAccessible(true);
                    if (v != null || !f.getType().isPrimitive()) f.set(o, v);
                    break;
                }
            } catch (ReflectiveOperationException x) {
                throw new RuntimeException(x);
            }
        }
        return o;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        return t instanceof Class ? (Class<?>) t : Object.class;
    }

    private static Object convert(Object v, Type type, String field) {
        Class<?> c = raw(type);
        if (v == null || c == Object.class) return FirebaseFirestore.normalize(v);
        if (c == String.class && v instanceof String) return v;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
        }
        if ((c == boolean.class || c == Boolean.class) && v instanceof Boolean) return v;
        if (c == Timestamp.class && v instanceof Timestamp) return v;
        if (c == Date.class && v instanceof Timestamp) return ((Timestamp) v).toDate();
        if (c.isEnum() && v instanceof String) return Enum.valueOf((Class<Enum>) c, (String) v);
        if (c.isAssignableFrom(ArrayList.class) && v instanceof List) {
            Type t = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) v) l.add(convert(x, t, field));
            return l;
        }
        if (c.isAssignableFrom(HashMap.class) && v instanceof Map) {
            Type t = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> m = new HashMap<>();
            for (Map.Entry<?, ?> x : ((Map<?, ?>) v).entrySet()) m.put((String) x.getKey(), convert(x.getValue(), t, field));
            return m;
        }
        if (v instanceof Map && !c.isPrimitive() && !c.getName().startsWith("java.")) return toObject((Map<String, Object>) v, c);
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type " + v.getClass().getName() + " to " + c.getSimpleName() + " (found in field '" + field + "')");
    }
}
