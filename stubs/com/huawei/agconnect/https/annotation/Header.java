// Stand-in declaration for AGConnect's @Header used by agconnect/auth requests (not reached by the app).
package com.huawei.agconnect.https.annotation;

public @interface Header {
    String value();
}
