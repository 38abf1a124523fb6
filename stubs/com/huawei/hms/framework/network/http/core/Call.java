// Stand-in declaration for HMS network kit's Call used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.core;

import java.io.IOException;

public interface Call {
    Request request();
    Response execute() throws IOException;
}
