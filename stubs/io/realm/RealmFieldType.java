// Stand-in declaration for io.realm.RealmFieldType, used by the Realm proxies in unnamed/ (not reached by the app).
package io.realm;

public enum RealmFieldType { INTEGER, BOOLEAN, STRING }
