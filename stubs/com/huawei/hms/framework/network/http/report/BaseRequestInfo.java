// Stand-in declaration for HMS network kit's BaseRequestInfo used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.report;

import com.huawei.hms.framework.network.http.core.Response;

public interface BaseRequestInfo extends RequestInfo {
    void setResponse(Response response);
    void setException(Exception e);
}
