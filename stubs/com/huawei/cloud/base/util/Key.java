// Stand-in declaration for Huawei cloud base library's @Key used by ServerConfig (not reached by the app).
package com.huawei.cloud.base.util;

public @interface Key {
    String value();
}
