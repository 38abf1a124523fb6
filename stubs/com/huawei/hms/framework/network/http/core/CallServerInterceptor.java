// Stand-in declaration for HMS network kit's CallServerInterceptor used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.core;

public class CallServerInterceptor extends Interceptor {
}
