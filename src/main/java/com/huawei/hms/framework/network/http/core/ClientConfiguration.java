/*
 * Holds the timeout and retry settings that a Request reads through its getters, built only
 * through the nested Builder. Each Builder setter checks its argument, logs a warning through
 * Logger and either ignores it or clamps it to zero, so an out-of-range value never stops the
 * chain of calls. The private constructor copies the Builder's fields through the Builder's static
 * getters. toBuilder feeds the current values back through those same checking setters, which is
 * how Request.newBuilder carries a configuration over.
 */
package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.common.Logger;

public class ClientConfiguration {
   

    /**
     * The instance fields are public and are set only in the constructor; a direct write to them
     * skips every check that the Builder setters apply.
     */
    public int connectTimeout;

    public int readTimeout;

    public int retryTimeOnConnectionFailure;

    public int callTimeout;
    public int pingInterval;
    public int writeTimeout;
    public int idleTimeout;


    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getRetryTimeOnConnectionFailure() {
        return retryTimeOnConnectionFailure;
    }

    public int getCallTimeout() {
        return callTimeout;
    }

    public int getPingInterval() {
        return pingInterval;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getIdleTimeout() {
        return idleTimeout;
    }

    /**
     * Each value goes back through its checking setter rather than being copied as is. A value
     * that was written directly and is out of range is therefore dropped: a connectTimeout of 500
     * comes back as the default 10000, and a callTimeout of 5 comes back as 0.
     */
    public Builder toBuilder() {
        return new com.huawei.hms.framework.network.http.core.ClientConfiguration.Builder()
                .connectTimeout(this.connectTimeout)
                .retryTimeOnConnectionFailure(this.retryTimeOnConnectionFailure)
                .readTimeout(this.readTimeout)
                .callTimeout(this.callTimeout)
                .pingInterval(this.pingInterval)
                .writeTimeout(this.writeTimeout)
                .idleTimeout(this.idleTimeout);
    }

    /**
     * Private, so build() is the only way to get an instance; every field is copied from the
     * Builder once.
     */
    private ClientConfiguration(Builder builder) {
        this.connectTimeout = Builder.getConnectTimeout(builder);
        this.readTimeout = Builder.getReadTimeout(builder);
        this.retryTimeOnConnectionFailure = Builder.getRetryTimeOnConnectionFailure(builder);
        this.callTimeout = Builder.getCallTimeout(builder);
        this.pingInterval = Builder.getPingInterval(builder);
        this.writeTimeout = Builder.getWriteTimeout(builder);
        this.idleTimeout = Builder.getIdleTimeout(builder);
    }


    /**
     * Defaults are 10000 for connect, read and write, 1 retry, 0 for call timeout and ping
     * interval, and 500 for idle. The log message gives the connect timeout in milliseconds, and
     * RealCall arms the call timeout in milliseconds.
     */
    public final static class Builder {

        public int connectTimeout = 10000;

        public int readTimeout = 10000;

        public int retryTimeOnConnectionFailure = 1;

        public int callTimeout = 0;

        public int pingInterval = 0;

        public int writeTimeout = 10000;
        public int idleTimeout = 500;

        /**
         * These static accessors are what the outer private constructor uses to read each field.
         */
        public static int getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static int getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public static int getRetryTimeOnConnectionFailure(Builder builder) {
            return builder.retryTimeOnConnectionFailure;
        }

        public static int getCallTimeout(com.huawei.hms.framework.network.http.core.ClientConfiguration.Builder builder) {
            return builder.callTimeout;
        }

        public static int getPingInterval(com.huawei.hms.framework.network.http.core.ClientConfiguration.Builder builder) {
            return builder.pingInterval;
        }

        public static int getWriteTimeout(com.huawei.hms.framework.network.http.core.ClientConfiguration.Builder builder) {
            return builder.writeTimeout;
        }

        public static int getIdleTimeout(com.huawei.hms.framework.network.http.core.ClientConfiguration.Builder builder) {
            return builder.idleTimeout;
        }

        /**
         * connectTimeout connect timeout
         *
         * @param connectTimeout connect timeout
         * @return ClientConfiguration.Builder
         */
        public Builder connectTimeout(int connectTimeout) {

            // connect timeout must be larger than 1000
            if (connectTimeout < 1000) {
                // A value below 1000 is logged and ignored, so the previous value stays:
                // connectTimeout(500) on a fresh Builder leaves 10000, while 1000 itself is
                // accepted.
                Logger.w(ClientConfiguration.class.getSimpleName(), "restclient use Use composite concurrency policy "
                        + "to create connect, so connect timeout must larger than 1000ms");
            } else {
                this.connectTimeout = connectTimeout;
            }
            return this;
        }

        /**
         * readTimeout read timeout
         *
         * @param readTimeout read timeout
         * @return ClientConfiguration.Builder
         */
        public Builder readTimeout(int readTimeout) {

            // readTimeout must not less than 0
            if (readTimeout < 0) {
                Logger.w(ClientConfiguration.class.getSimpleName(),
                        "readTimeout must not less than 0, no effect");
            } else {
                // Zero is accepted; only negative values are rejected, and those leave the
                // previous value in place.
                this.readTimeout = readTimeout;
            }
            return this;
        }

        /**
         * retryTimeOnConnectionFailure retry count on connection failure
         *
         * @param retryTimeOnConnectionFailure retry count on connection failure
         * @return ClientConfiguration.Builder
         */
        public Builder retryTimeOnConnectionFailure(int retryTimeOnConnectionFailure) {

            // retryTimeOnConnectionFailure must not less than 0
            if (retryTimeOnConnectionFailure < 0) {
                Logger.w(ClientConfiguration.class.getSimpleName(),
                        "retryTimeOnConnectionFailure must not less than 0, no effect");
            } else {
                // Zero is accepted here, so a caller can set no retries; a negative count is
                // logged and ignored.
                this.retryTimeOnConnectionFailure = retryTimeOnConnectionFailure;
            }
            return this;
        }

        /**
         * callTimeout when execute over this time, exception will throw out
         *
         * @param callTimeout call timeout
         * @return ClientConfiguration.Builder
         */
        public Builder callTimeout(int callTimeout) {
            // callTimeout must not less than 20 or equals to 0
            if (callTimeout >= 20 || callTimeout == 0) {
                // Exactly 0, or any value of 20 and up, is kept. Unlike the other setters, a
                // rejected value does not keep the old setting: callTimeout(3000) followed by
                // callTimeout(5) ends at 0, and so does any negative value.
                this.callTimeout = callTimeout;
            } else {
                this.callTimeout = 0;
                Logger.w(ClientConfiguration.class.getSimpleName(),
                        "When callTimeout less than 20, it sets to zero");
            }

            return this;
        }


        /**
         * pingInterval ping interval, a negative value sets it to zero
         *
         * @param pingInterval ping interval
         * @return ClientConfiguration.Builder
         */
        public Builder pingInterval(int pingInterval) {
            if (pingInterval < 0) {
                // A negative value is clamped to 0 rather than ignored, so it overwrites any
                // earlier interval.
                pingInterval = 0;
                Logger.w(ClientConfiguration.class.getSimpleName(),
                        "When pingInterval less than zero, it sets to zero");
            }
            this.pingInterval = pingInterval;
            return this;
        }

        /**
         * writeTimeout write timeout
         *
         * @param writeTimeout write timeout
         * @return ClientConfiguration.Builder
         */
        public Builder writeTimeout(int writeTimeout) {

            if (writeTimeout < 0) {
                Logger.w(ClientConfiguration.class.getSimpleName(),
                        "writeTimeout must not less than 0, no effect");
            } else {
                // Only negative values are rejected; zero is stored.
                this.writeTimeout = writeTimeout;
            }

            return this;
        }

        /**
         * idleTimeout idle timeout
         *
         * @param idleTimeout idle timeout
         * @return ClientConfiguration.Builder
         */
        public Builder idleTimeout(int idleTimeout) {

            if (idleTimeout < 0) {
                Logger.w(ClientConfiguration.class.getSimpleName(),
                        "idleTimeout must not less than 0, no effect");
            } else {
                // As with writeTimeout, a negative value leaves the previous setting, which is 500
                // by default.
                this.idleTimeout = idleTimeout;
            }

            return this;
        }


        public ClientConfiguration build() {
            // The Builder stays usable after this call; later setter calls do not affect a
            // configuration that has already been built.
            return new ClientConfiguration(this);
        }
    }
}
