// Stand-in declaration for HMS network kit's ConnectionManager used by HttpClient (not reached by the app).
package com.huawei.hms.framework.network.http.core.manager;

import android.content.Context;

public abstract class ConnectionManager {
    /**
     * Always null here; the network kit returns its manager.
     */
    public static ConnectionManager getInstance() { return null; }
    public abstract void init(Context context, Object config);
}
