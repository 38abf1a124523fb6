/*
 * Process-wide entry point that holds a single eagerly created instance. init must run first: it
 * stores the Context in ContextHolder, starts the ConnectionManager and the reporting setup.
 * getClient then lazily builds one shared CoreClient with connection retry on and redirects off.
 */
package com.huawei.hms.framework.network.http.core;

import android.content.Context;

import com.huawei.hms.framework.network.common.ContextHolder;
import com.huawei.hms.framework.network.http.core.manager.ConnectionManager;
import com.huawei.hms.framework.network.http.report.ReportInitializer;

public class HttpClient {
    public static final String TAG = "e";
    public static HttpClient INSTANCE = new HttpClient();

    public CoreClient client;

    public ConnectionManager connectionManager = ConnectionManager.getInstance();

    public boolean initialized = false;

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public synchronized CoreClient getClient() {
        // Until init has stored a Context this returns null, and no client is built.
        if (ContextHolder.getContext() == null) {
            return null;
        }
        if (client == null) {
            client = new CoreClient.Builder().retryOnConnectionFailure(true).followRedirects(false).build();
        }
        return client;
    }

    public HttpClient init(Context context) {
        synchronized (this) {
            if (initialized) {
                return this;
            } else {
                // Only the flag check runs under the lock. A second caller returns at once, even
                // while the first caller is still running the setup below.
                initialized = true;
            }
        }
        ContextHolder.setContext(context);
        // The Context is read back from ContextHolder, so setContext must come first.
        connectionManager.init(ContextHolder.getContext(), null);
        new ReportInitializer().init();
        return this;
    }
}
