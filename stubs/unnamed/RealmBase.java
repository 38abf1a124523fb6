// Stand-in declaration for Realm's BaseRealm and its object context, used by the Realm proxies in unnamed/ (ObjectProxy, RecordRealmProxy, ConfigRealmProxy) (not reached by the app).
package unnamed;

import java.util.List;

public abstract class RealmBase {
    public static final ThreadLocal<ObjectContext> objectContext = new ThreadLocal<>();

    public abstract void checkIfValid();
    public abstract String getPath();

    public abstract static class ObjectContext {
        public abstract RealmBase getRealm();
        public abstract RowAccessor getRow();
        public abstract ColumnInfoBase getColumnInfo();
        public abstract boolean getAcceptDefaultValue();
        public abstract List<String> getExcludeFields();
    }
}
