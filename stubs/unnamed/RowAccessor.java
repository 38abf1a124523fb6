// Stand-in declaration for Realm's Row, used by unnamed/ObjectProxy and unnamed/RecordRealmProxy (not reached by the app).
package unnamed;

import io.realm.internal.Table;

public interface RowAccessor {
    Table getTable();
    long getIndex();
    long getLong(long column);
    String getString(long column);
    void setLong(long column, long value);
    void setString(long column, String value);
    void setNull(long column);
}
