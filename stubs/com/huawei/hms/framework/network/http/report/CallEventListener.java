// Stand-in declaration for HMS network kit's CallEventListener used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.report;

import com.huawei.hms.framework.network.http.core.Call;
import com.huawei.hms.framework.network.http.core.Request;
import com.huawei.hms.framework.network.http.core.Response;

public interface CallEventListener {
    void callStart();
    void requestStart();
    void requestEnd(Request request);
    void callEnd(Response response);
    void callFailed(Exception e);
    void canceled();

    interface Factory {
        CallEventListener create(Call call);
    }
}
