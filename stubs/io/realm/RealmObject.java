// Stand-in for io.realm.RealmObject: the base of the app's models; a deleted object is no longer valid.
package io.realm;

public abstract class RealmObject {

    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.table(getClass()).remove(this);
        realm = null;
    }

    /**
     * Unmanaged objects give false here; Realm reports them valid.
     */
    public final boolean isValid() {
        return realm != null;
    }
}
