// Stand-in declaration for Realm's BaseRealm (another name for unnamed/RealmBase), used by unnamed/RecordRealmProxy (not reached by the app).
package unnamed;

public abstract class RealmThreadContext extends RealmBase {}
