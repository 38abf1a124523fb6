// Stand-in declaration for HMS network kit's Protocol used by Request (not reached by the app).
package com.huawei.hms.framework.network.http.core.protocol;

public interface Protocol {
}
