// Stand-in declaration for AGConnect's SharedPrefUtil used by UserStore (not reached by the app).
package com.huawei.agconnect.datastore.core;

public abstract class SharedPrefUtil {
    /**
     * Always null here; AGConnect returns the shared instance.
     */
    public static SharedPrefUtil getInstance() { return null; }
    public abstract void put(String file, String key, Class<?> type, Object value, Class<?> crypto);
    public abstract Object get(String file, String key, Class<?> type, Object defValue, Class<?> crypto);
    public abstract void remove(String file, String key);
}
