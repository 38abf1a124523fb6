// Stand-in declaration for Realm's ColumnInfo (obfuscated name), used by unnamed/ConfigRealmProxy (not reached by the app).
package unnamed;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class l23 {
    protected l23(int columns) {}
    protected final long a(String field, String column, OsObjectSchemaInfo info) { return 0; }
}
