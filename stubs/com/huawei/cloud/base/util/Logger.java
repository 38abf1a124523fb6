// Stand-in declaration for Huawei cloud base library's Logger used by cloud/client (not reached by the app).
package com.huawei.cloud.base.util;

public class Logger {
    public static Logger getLogger(String tag) { return new Logger(); }
    /**
     * Drops messages here, unlike the library's logger.
     */
    public void w(String msg) {}
    public void d(String msg) {}
}
