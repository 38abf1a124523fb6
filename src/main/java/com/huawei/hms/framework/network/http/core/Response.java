/*
 * An HTTP response holding a status code, message, body and a Headers value kept as the handshake,
 * made only through its Builder. close releases the body once, and isSuccessful treats only status
 * 200 as success.
 */
package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.network.http.Headers;

import java.io.Closeable;
import java.io.IOException;

public class Response implements Closeable {

    public int code;

    public String message;

    public Headers handshake;

    public ResponseBody body;

    public Headers getHandshake() {
        return handshake;
    }

    public int getCode() {
        return code;
    }

    /**
     * 功  能: body.
     * @return the body
     */
    public ResponseBody getBody() {
        return body;
    }

    @Override
    public void close() throws IOException {
        // The body is closed and then cleared, so a second close does nothing.
        if (body != null) {
            body.close();
            body = null;
        }
    }

    public boolean isSuccessful() {
        // Only exactly 200 counts: 201 or 204 return false, and so does a response built without
        // calling code().
        return code == 200;
    }

    private Response(Builder builder) {
        this.body = Builder.getBody(builder);
        this.handshake = Builder.getHandshake(builder);
        this.code = Builder.getCode(builder);
        this.message = Builder.getMessage(builder);
    }


    public final static class Builder {
        public ResponseBody body;

        public Headers handshake;

        /**
         * Stays 0 unless code() is called, and build() copies whatever is present.
         */
        public int code;

        public String message;

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public Builder handshake(Headers handshake) {
            this.handshake = handshake;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Response build() {
            return new Response(this);
        }

        public static ResponseBody getBody(Builder builder) {
            return builder.body;
        }

        public static Headers getHandshake(Builder builder) {
            return builder.handshake;
        }

        public static int getCode(Builder builder) {
            return builder.code;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }
    }
}
