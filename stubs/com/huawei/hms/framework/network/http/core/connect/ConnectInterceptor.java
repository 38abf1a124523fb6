// Stand-in declaration for HMS network kit's ConnectInterceptor used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.core.connect;

import com.huawei.hms.framework.network.http.core.Interceptor;

public class ConnectInterceptor extends Interceptor {
}
