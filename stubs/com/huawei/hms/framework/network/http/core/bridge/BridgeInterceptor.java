// Stand-in declaration for HMS network kit's BridgeInterceptor used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.core.bridge;

import com.huawei.hms.framework.network.http.core.Interceptor;

public class BridgeInterceptor extends Interceptor {
}
