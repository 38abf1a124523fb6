/*
 * An HTTP request whose values come only from the nested Builder's chained setters and build(). It
 * carries the method, url, protocol, headers, body and tags, plus a ClientConfiguration whose
 * timeouts the getters read through. newBuilder copies everything back into a Builder so a changed
 * request can be made. The ResponseHolder in extras is where RealCall stores the RequestInfo after
 * the call, and newBuilder passes it on, so copies share it.
 */
package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.network.http.Headers;
import com.huawei.hms.framework.network.http.core.protocol.Protocol;

import java.util.Map;

public class Request {
    public static int UNSET_VALUE = -1;
    public Protocol protocol;

    public String method;

    public String url;

    public Map<String, String> tags;

    public Headers headers;

    public boolean configured;

    /**
     * Never null after build, because build always builds the Builder's configuration; the timeout
     * getters below all depend on that.
     */
    public ClientConfiguration config;

    public boolean followRedirects;

    public boolean retryOnConnectionFailure;

    public RequestBody body;

    /**
     * Filled by RealCall after execution with the RequestInfo of that call, whether it succeeded
     * or failed.
     */
    public ResponseHolder extras;

    public String getUrl() {
        return url;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public Headers getHeaders() {
        return headers;
    }

    public RequestBody getBody() {
        return body;
    }

    /**
     * The timeout getters read the configuration rather than fields on this class, so they return
     * values already checked by ClientConfiguration.Builder.
     */
    public int getConnectTimeout() {
        return config.getConnectTimeout();
    }

    public int getReadTimeout() {
        return config.getReadTimeout();
    }

    public int getRetryTimeOnConnectionFailure() {
        return config.getRetryTimeOnConnectionFailure();
    }

    public boolean isFollowRedirects() {
        return this.followRedirects;
    }

    public int getIdleTimeout() {
        return config.getIdleTimeout();
    }

    public int getCallTimeout() {
        return config.getCallTimeout();
    }

    public int getPingInterval() {
        return config.getPingInterval();
    }

    public int getWriteTimeout() {
        return config.getWriteTimeout();
    }


    public boolean isConfigured() {
        return this.configured;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public ResponseHolder getExtras() {
        return extras;
    }

    public Map<String, String> getTags() {
        return tags;
    }

    /**
     * Headers and config become new builders, so changing them on the copy leaves this request
     * alone. The tags map and the ResponseHolder are handed over as the same objects, however. A
     * request built from this builder therefore writes its call info into the same holder as this
     * one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        Builder.setMethod(builder, this.method);
        builder.url(this.url);
        Builder.setProtocol(builder, this.protocol);
        Builder.setHeaders(builder, this.headers.newBuilder());
        Builder.setBody(builder, this.body);
        Builder.setFollowRedirects(builder, this.followRedirects);
        Builder.setRetryOnConnectionFailure(builder, this.retryOnConnectionFailure);
        Builder.setConfig(builder, this.config.toBuilder());
        Builder.setConfigured(builder, this.configured);
        Builder.setTags(builder, this.tags);
        Builder.setExtras(builder, this.extras);
        return builder;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Headers and config are built here, so each Request gets finished objects from the Builder's
     * builders.
     */
    private Request(Builder builder) {
        this.method = Builder.getMethod(builder);
        this.url = builder.url;
        this.protocol = Builder.getProtocol(builder);
        this.headers = Builder.getHeaders(builder).build();
        this.body = Builder.getBody(builder);
        this.followRedirects = Builder.isFollowRedirects(builder);
        this.retryOnConnectionFailure = Builder.isRetryOnConnectionFailure(builder);
        this.config = Builder.getConfig(builder).build();
        this.configured = Builder.isConfigured(builder);
        this.tags = Builder.getTags(builder);
        this.extras = Builder.getExtras(builder);
    }


    /**
     * Defaults: GET, follow redirects, empty headers, default config and a new ResponseHolder;
     * retryOnConnectionFailure is false and url, protocol, body and tags are null.
     */
    public final static class Builder {

        public String method;

        public String url;

        public Map<String, String> tags;

        public Headers.Builder headers;

        public RequestBody body;

        /**
         * Every timeout setter on this Builder goes through this nested builder, so its checks
         * apply.
         */
        public ClientConfiguration.Builder configBuilder;

        /**
         * Set to true only by connectTimeout and config; newBuilder carries the flag over.
         */
        public boolean configured;

        public boolean followRedirects;

        public boolean retryOnConnectionFailure;

        public ResponseHolder extras;

        public Protocol protocol;

        public Builder() {
            configBuilder = new com.huawei.hms.framework.network.http.core.ClientConfiguration.Builder();
            configured = false;
            followRedirects = true;
            method = "GET";
            headers = new Headers.Builder();
            extras = new ResponseHolder();
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder protocol(Protocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Builder header(String name, String value) {
            this.headers.add(name, value);
            return this;
        }

        /**
         * The flag is set even when the value is rejected: connectTimeout(500) marks the request
         * as configured but keeps a connect timeout of 10000.
         */
        public Builder connectTimeout(int timeout) {
            this.configBuilder.connectTimeout(timeout);
            configured = true;
            return this;
        }

        /**
         * The whole configuration builder is replaced, so order matters: connectTimeout(3000)
         * followed by config(c) ends with c's connect timeout, not 3000.
         */
        public Builder config(ClientConfiguration config) {
            this.configBuilder = config.toBuilder();
            configured = true;
            return this;
        }

        public Builder retryOnConnectionFailure(boolean retryOnConnectionFailure) {
            this.retryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        public Request build() {
            return new Request(this);
        }

        /**
         * These static accessors and setters are what newBuilder and the private Request
         * constructor use; each setter returns the value it stored.
         */
        public static String getMethod(Builder builder) {
            return builder.method;
        }

        public static String setMethod(Builder builder, String method) {
            builder.method = method;
            return method;
        }

        public static Map setTags(Builder builder, Map tags) {
            builder.tags = tags;
            return tags;
        }

        public static Headers.Builder setHeaders(Builder builder, Headers.Builder headers) {
            builder.headers = headers;
            return headers;
        }

        public static boolean setFollowRedirects(Builder builder, boolean followRedirects) {
            builder.followRedirects = followRedirects;
            return followRedirects;
        }

        public static ClientConfiguration.Builder setConfig(Builder builder, ClientConfiguration.Builder config) {
            builder.configBuilder = config;
            return config;
        }

        public static boolean setRetryOnConnectionFailure(Builder builder, boolean retryOnConnectionFailure) {
            builder.retryOnConnectionFailure = retryOnConnectionFailure;
            return retryOnConnectionFailure;
        }

        public static boolean setConfigured(Builder builder, boolean configured) {
            builder.configured = configured;
            return configured;
        }

        public static RequestBody setBody(Builder builder, RequestBody body) {
            builder.body = body;
            return body;
        }

        public static ResponseHolder setExtras(Builder builder, ResponseHolder extras) {
            builder.extras = extras;
            return extras;
        }

        public static Protocol getProtocol(Builder builder) {
            return builder.protocol;
        }

        public static Protocol setProtocol(Builder builder, Protocol protocol) {
            builder.protocol = protocol;
            return protocol;
        }

        public static Headers.Builder getHeaders(Builder builder) {
            return builder.headers;
        }

        public static RequestBody getBody(Builder builder) {
            return builder.body;
        }

        public static boolean isFollowRedirects(Builder builder) {
            return builder.followRedirects;
        }

        public static boolean isRetryOnConnectionFailure(Builder builder) {
            return builder.retryOnConnectionFailure;
        }

        public static ClientConfiguration.Builder getConfig(Builder builder) {
            return builder.configBuilder;
        }

        public static boolean isConfigured(Builder builder) {
            return builder.configured;
        }

        public static Map getTags(Builder builder) {
            return builder.tags;
        }

        public static ResponseHolder getExtras(Builder builder) {
            return builder.extras;
        }
    }

}
