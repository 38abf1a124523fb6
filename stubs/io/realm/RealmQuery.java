// Stand-in for io.realm.RealmQuery: conditions on the model's fields, found by name through reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<Object> order;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object object) {
        for (List<Predicate<Object>> branch : group) {
            if (branch.stream().allMatch(p -> p.test(object))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a field declared on the model class or a superclass matches here, so a dotted path into
     * a linked object throws, though Realm accepts such paths.
     */
    private Field field(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'fieldName' required.");
        }
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        Field f = field(fieldName);
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(o -> valueTest.test(read(f, o)));
        return this;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        return add(fieldName, v -> v == null ? value == null : value != null && compare(v, value) == 0 && (v instanceof Number == value instanceof Number));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    /**
     * A non-numeric field is compared as text here; Realm rejects greaterThan on a field of the
     * wrong type.
     */
    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return add(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.INSENSITIVE) {
            return add(fieldName, v -> v != null && v.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)));
        }
        return add(fieldName, v -> v != null && v.toString().contains(value));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> group = groups.pop();
        List<List<Predicate<Object>>> parent = groups.peek();
        parent.get(parent.size() - 1).add(o -> matches(group, o));
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    /**
     * A negative value means no limit here and zero gives an empty result, whereas Realm throws
     * IllegalArgumentException for limits below one.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = field(fieldName);
        Comparator<Object> next = (a, b) -> {
            Object x = read(f, a);
            Object y = read(f, b);
            int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
            return sortOrder == Sort.DESCENDING ? -c : c;
        };
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    /**
     * The open state is not checked here and the results are a fixed copy; Realm throws on a
     * closed instance and returns live results that follow later writes.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmObject object : realm.table(clazz)) {
            if (matches(groups.peekLast(), object)) {
                found.add((E) object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        if (limit >= 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
