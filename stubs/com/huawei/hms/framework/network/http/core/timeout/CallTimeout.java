// Stand-in declaration for HMS network kit's CallTimeout used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.core.timeout;

import java.util.concurrent.TimeUnit;

public abstract class CallTimeout {
    public abstract void timedOut();
    public void timeout(long timeout, TimeUnit unit) {}
    public void enter() {}
    /**
     * Always false here; a real timeout reports whether it fired.
     */
    public boolean exit() { return false; }
}
