/*
 * Builds one shared HTTP client and hands it out through a synchronized lazy singleton. The
 * constructor stores the Context in a static field that createTrustManager and createSocketFactory
 * read, so a factory must be constructed before a client is built. buildClient passes timeouts in
 * seconds, a connection pool, TLS objects and an e2 configuration to the builder, then builds.
 */
package com.huawei.cloud.client.okhttp;

import android.content.Context;

import com.huawei.cloud.base.util.Logger;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import unnamed.e2;
import unnamed.j2;

public class DefaultOkHttpClientFactory implements OkHttpClientFactory {

    public static final Logger logger = Logger.getLogger("DefaultOkHttpClientFactory");

    public static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * 构造函数
     */
    public DefaultOkHttpClientFactory(Context context) {
        // This is a static field, so each construction replaces the Context seen by every
        // instance.
        DefaultOkHttpClientFactory.context = context;
    }

    /**
     * 构建okhttp client
     */
    public j2 buildClient(int connTimeout,
                          int socketTimeout)  {
        j2.b builder = new j2.b();
        builder.n(true);
        builder.k(true);
        builder.b(connTimeout, TimeUnit.SECONDS);
        builder.m(socketTimeout, TimeUnit.SECONDS);
        builder.o(socketTimeout, TimeUnit.SECONDS);
        // 创建连接池
        ConnectionPool connectionPool =
                new ConnectionPool(
                        8,
                        5L,
                        TimeUnit.MINUTES);
        // The pool keeps up to 8 idle connections and evicts each one after 5 idle minutes.
        builder.d(connectionPool);
        builder.p(59,TimeUnit.SECONDS);

        // If either TLS object cannot be created, both builder calls here are skipped. The error
        // is logged, and the client is still built.
        try {
            builder.j(createSocketFactory(), createTrustManager());
            builder.i(com.huawei.Drv.Drv.Drv.Drva.b.b);
        } catch (IOException | GeneralSecurityException | IllegalAccessException e) {
            logger.d(e.toString());
        }

        // The integer settings 64, 8, 10 and 8 are applied to e2 before it is passed to the
        // builder.
        e2 poll = new e2();
        poll.b(64);
        poll.o(8);
        poll.r(10);
        poll.t(8);

        builder.e(poll);
        return builder.l();
    }

    public X509TrustManager createTrustManager() throws IOException, GeneralSecurityException {
        return new com.huawei.Drv.Drv.Drv.Drva.c(getContext());
    }

    public SSLSocketFactory createSocketFactory() throws IOException, GeneralSecurityException, IllegalAccessException {
        return com.huawei.Drv.Drv.Drv.Drva.b.a(getContext());
    }

    /**
     * 单例模式获取OkHttpClient客户端
     *
     * @return j2
     */
    @Override
    public j2 newClient(int timeout) throws IOException, ClassCastException {
        // The class lock makes the check and the build atomic across threads. The timeout is used
        // only on the first call, and later calls return the cached client.
        synchronized (DefaultOkHttpClientFactory.class) {
            if (ClientHolder.getClient() == null) {
                ClientHolder.setClient(buildClient(timeout, timeout));
            }
            return ClientHolder.getClient();
        }
    }

    public static class ClientHolder {
        public static j2 client;

        public static j2 getClient() {
            return client;
        }

        public static j2 setClient(j2 client) {
            ClientHolder.client = client;
            return client;
        }
    }
}
