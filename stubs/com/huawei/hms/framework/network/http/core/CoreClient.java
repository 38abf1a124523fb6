// Stand-in declaration for HMS network kit's CoreClient used by HttpClient and RealCall (not reached by the app).
package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.network.http.report.CallEventListener;
import java.util.List;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public abstract class CoreClient {
    public abstract CallEventListener.Factory eventListenerFactory();
    public abstract X509TrustManager trustManager();
    public abstract SSLSocketFactory sslSocketFactory();
    public abstract List<Interceptor> interceptors();
    public abstract List<Interceptor> networkInterceptors();

    public static class Builder {
        public Builder retryOnConnectionFailure(boolean retry) { return this; }
        public Builder followRedirects(boolean follow) { return this; }
        /**
         * Returns null here and drops the settings; the real builder returns a configured client.
         */
        public CoreClient build() { return null; }
    }
}
