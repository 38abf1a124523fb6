// Stand-in declaration for Realm's RealmObjectProxy (obfuscated name), used by unnamed/ConfigRealmProxy (not reached by the app).
package unnamed;

public interface v23 extends RealmProxyInterface {}
