// Stand-in declaration for AGConnect's @Query used by agconnect/auth requests (not reached by the app).
package com.huawei.agconnect.https.annotation;

public @interface Query {
}
