// Stand-in declaration for AGConnect's @SharedPreference used by UserHolder (not reached by the app).
package com.huawei.agconnect.datastore.annotation;

public @interface SharedPreference {
    String fileName();
    String key();
    Class<?> crypto();
}
