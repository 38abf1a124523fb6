// Stand-in declaration for io.realm.internal.OsSchemaInfo, used by the Realm proxies in unnamed/ (not reached by the app).
package io.realm.internal;

public abstract class OsSchemaInfo {
    public abstract OsObjectSchemaInfo getObjectSchemaInfo(String className);
}
