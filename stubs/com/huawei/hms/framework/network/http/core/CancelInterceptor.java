// Stand-in declaration for HMS network kit's CancelInterceptor used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.network.http.report.RequestInfo;

public class CancelInterceptor extends Interceptor {
    public RequestTask getRequestTask() { return null; }
    public void cancel() {}
    /**
     * Always false here, even after cancel(), unlike a real cancel.
     */
    public boolean isCanceled() { return false; }

    public interface RequestTask {
        RequestInfo getRequestInfo();
    }
}
