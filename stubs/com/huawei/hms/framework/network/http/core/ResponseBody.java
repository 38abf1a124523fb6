// Stand-in declaration for HMS network kit's ResponseBody used by Response (not reached by the app).
package com.huawei.hms.framework.network.http.core;

import java.io.Closeable;

public interface ResponseBody extends Closeable {
}
