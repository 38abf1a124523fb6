// Stand-in declaration for Realm's ColumnInfo, used by the Realm proxies in unnamed/ (ObjectProxy, RecordRealmProxy, ConfigRealmProxy) (not reached by the app).
package unnamed;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class ColumnInfoBase {
    protected ColumnInfoBase(int columns) {}
    /**
     * Always 0 here; Realm returns the column's real index.
     */
    protected final long addColumnDetails(String field, String column, OsObjectSchemaInfo info) { return 0; }
}
