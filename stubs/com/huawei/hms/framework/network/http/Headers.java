// Stand-in declaration for HMS network kit's Headers used by hms/.../http/core (not reached by the app).
package com.huawei.hms.framework.network.http;

public abstract class Headers {
    public abstract Builder newBuilder();

    public static class Builder {
        public void add(String name, String value) {}
        /**
         * Gives null here, ignoring add(); the real builder makes headers.
         */
        public Headers build() { return null; }
    }
}
