// Stand-in declaration for HMS network kit's RequestInfo used by RealCall and ResponseHolder (not reached by the app).
package com.huawei.hms.framework.network.http.report;

public interface RequestInfo {
}
