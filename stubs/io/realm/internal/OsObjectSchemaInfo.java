// Stand-in declaration for io.realm.internal.OsObjectSchemaInfo and its Builder, used by the Realm proxies in unnamed/ (not reached by the app).
package io.realm.internal;

import io.realm.RealmFieldType;

public abstract class OsObjectSchemaInfo {
    public abstract long getMaxColumnIndex();

    public static class Builder {
        public Builder(String className, int persisted, int computed) {}
        public void addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {}
        /**
         * Null here; the real builder returns schema info.
         */
        public OsObjectSchemaInfo build() { return null; }
    }
}
