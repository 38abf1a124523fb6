// Stand-in declaration for Realm's Row, used by the Realm proxies in unnamed/ (ObjectProxy, RecordRealmProxy, ConfigRealmProxy) (not reached by the app).
package unnamed;

import io.realm.internal.Table;

public interface RowAccessor {
    Table getTable();
    long getIndex();
    long getLong(long column);
    String getString(long column);
    boolean getBoolean(long column);
    void setLong(long column, long value);
    void setString(long column, String value);
    void setBoolean(long column, boolean value);
    void setNull(long column);
}
