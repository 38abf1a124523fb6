// Stand-in declaration for HMS network kit's Exchange used by RealInterceptorChain (not reached by the app).
package com.huawei.hms.framework.network.http.core;

public interface Exchange {
}
