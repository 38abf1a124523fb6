// Stand-in declaration for AGConnect's @Field used by agconnect/auth requests (not reached by the app).
package com.huawei.agconnect.https.annotation;

public @interface Field {
}
