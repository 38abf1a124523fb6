// Stand-in declaration for Realm's RealmObjectProxy, used by the Realm proxies in unnamed/ (ObjectProxy, RecordRealmProxy, ConfigRealmProxy) (not reached by the app).
package unnamed;

public interface RealmProxyInterface {}
