// Stand-in declaration for HMS network kit's Logger used by ClientConfiguration (not reached by the app).
package com.huawei.hms.framework.common;

public final class Logger {
    /**
     * Drops messages, unlike the real logger.
     */
    public static void w(String tag, Object msg) {}
}
