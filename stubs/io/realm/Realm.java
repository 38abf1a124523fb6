// Stand-in for Realm's runtime (io.realm.Realm): the model objects of this process, kept in memory; as Realm does
// (there per thread, here one count for the process), getDefaultInstance() counts its callers and close() gives one
// back; with none left the instance is closed.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Realm INSTANCE = new Realm();
    final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private int references;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        synchronized (INSTANCE) {
            INSTANCE.references++;
        }
        return INSTANCE;
    }

    public synchronized void close() {
        if (references > 0) {
            references--;
        }
    }

    private synchronized void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Changes made before an exception stay in this stub, whereas Realm cancels the write and
     * rethrows.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (this) {
            checkOpen();
            transaction.execute(this);
        }
    }

    /**
     * No open or write-transaction check here; Realm throws outside a write transaction.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            table(clazz).add(object);
            object.realm = this;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " is not part of the schema", e);
        }
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }
}
