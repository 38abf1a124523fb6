// Stand-in declaration for HMS network kit's ReportInitializer used by HttpClient (not reached by the app).
package com.huawei.hms.framework.network.http.report;

public class ReportInitializer {
    public void init() {}
}
