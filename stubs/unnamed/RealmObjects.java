// Stand-in declaration for the static RealmObject.isValid(object), used by the Realm proxies in unnamed/ (ObjectProxy, RecordRealmProxy, ConfigRealmProxy) (not reached by the app).
package unnamed;

public class RealmObjects {
    /**
     * Always false here; Realm reports unmanaged objects as valid.
     */
    public static boolean isValid(Object object) { return false; }
}
