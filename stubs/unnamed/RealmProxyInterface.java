// Stand-in declaration for Realm's RealmObjectProxy, used by unnamed/ObjectProxy and unnamed/RecordRealmProxy (not reached by the app).
package unnamed;

public interface RealmProxyInterface {}
