// Stand-in declaration for io.realm.internal.Table, reached through the rows of the Realm proxies in unnamed/ (not reached by the app).
package io.realm.internal;

public abstract class Table {
    public abstract String getName();
    public abstract void setBoolean(long column, long row, boolean value, boolean isDefault);
    public abstract void setLong(long column, long row, long value, boolean isDefault);
    public abstract void setString(long column, long row, String value, boolean isDefault);
    public abstract void setNull(long column, long row, boolean isDefault);
}
