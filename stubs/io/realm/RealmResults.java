// Stand-in for io.realm.RealmResults: the objects a query found, in order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * No write-transaction check here; Realm throws outside one.
     */
    public boolean deleteAllFromRealm() {
        for (E item : items) {
            if (item.isValid()) {
                item.deleteFromRealm();
            }
        }
        boolean deleted = !items.isEmpty();
        items.clear();
        return deleted;
    }
}
