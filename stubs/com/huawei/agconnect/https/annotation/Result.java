// Stand-in declaration for AGConnect's @Result used by agconnect/auth responses (not reached by the app).
package com.huawei.agconnect.https.annotation;

public @interface Result {
    String value();
}
