// Stand-in for Firebase Realtime Database's snapshot of a path; values map to objects through
// their fields, by name.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            // Integers, shorts and bytes become Long, as Firebase stores them; a Float stays a
            // Float here, where Firebase reads it back as a Double.
            return value instanceof Integer || value instanceof Short || value instanceof Byte ? ((Number) value).longValue() : value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toPlain(entry.getValue()));
            }
            return map;
        }
        // This reads every non-static field, private ones too; Firebase maps only public fields
        // and getters.
        for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    try {
                        Object fieldValue = toPlain(f.get(value));
                        if (fieldValue != null) {
                            map.put(f.getName(), fieldValue);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return map;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        List<String> keys = DatabaseReference.keys(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    public Object getValue() {
        return value;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public DataSnapshot child(String pathString) {
        Object node = value;
        for (String key : DatabaseReference.keys(pathString)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(path + "/" + pathString, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(child(String.valueOf(key)));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof Map)) {
            // This is a plain cast, so asking Integer.class for a stored Long throws
            // ClassCastException here; Firebase converts the number.
            return valueType.cast(value);
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // This fills any declared field of that name, private ones too, and never calls
                // setters; Firebase uses setters and public fields.
                Field f = findField(valueType, String.valueOf(entry.getKey()));
                if (f != null) {
                    f.setAccessible(true);
                    f.set(object, convert(entry.getValue(), f.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + valueType.getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object convert(Object v, Class<?> type) {
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
        }
        if (type == String.class && v != null && !(v instanceof String)) {
            return String.valueOf(v);
        }
        return v;
    }
}
