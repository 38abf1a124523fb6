// Stand-in declaration for HMS network kit's Interceptor used by RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.core;

import java.io.IOException;

public class Interceptor {
    public Response intercept(Chain chain) throws IOException { return null; }

    public interface Chain {
        Request request();
        Response proceed(Request request) throws IOException;
    }
}
