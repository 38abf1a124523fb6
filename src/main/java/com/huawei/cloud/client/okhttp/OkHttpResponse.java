/*
 * Adapts an okhttp3 Response to LowLevelHttpResponse. The constructor copies the status code,
 * reason phrase and headers up front into parallel name and value lists, so index lookups need no
 * further calls. The body, the content headers and the status line are read live from the
 * Response. getContent wraps the body in an inner stream that counts bytes and, at end of stream,
 * compares the count with Content-Length.
 */
package com.huawei.cloud.client.okhttp;

import com.huawei.cloud.base.http.LowLevelHttpResponse;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public final class OkHttpResponse extends LowLevelHttpResponse {

    public final Response response;
    public final int statusCode;
    public final String reasonPhrase;
    public final ArrayList<String> headerNames = new ArrayList<>();
    public final ArrayList<String> headerValues = new ArrayList<>();

    /**
     * 构建okhttp对应的HttpResponse
     *
     * @param response OkHttpAPI返回结果
     */
    public OkHttpResponse(Response response) throws IOException {
        this.response = response;
        int code = response.code();
        statusCode = code == -1 ? 0 : code;
        reasonPhrase = response.message();
        // Each value becomes its own entry, so a header with two values appears twice in
        // headerNames, at the same indices as its values in headerValues. Null names or values are
        // dropped.
        for (Map.Entry<String, List<String>> entry : response.headers().toMultimap().entrySet()) {
            String headerName = entry.getKey();
            if (headerName == null) {
                continue;
            }
            for (String headerValue : entry.getValue()) {
                if (headerValue == null) {
                    continue;
                }
                headerNames.add(headerName);
                headerValues.add(headerValue);
            }
        }
    }

    @Override
    public void disconnect() {
        if (response != null) {
            response.close();
        }
    }

    @Override
    public InputStream getContent() throws IOException {
        InputStream inputStream = response.body().byteStream();
        return inputStream == null ? null : new SizeValidatingInputStream(inputStream);
    }

    @Override
    public String getContentEncoding() {
        return response.header("Content-Encoding");
    }

    @Override
    public long getContentLength() {
        String str = response.header("Content-Length");
        // A missing header yields -1. A non-numeric value makes parseLong throw
        // NumberFormatException.
        return str == null ? -1 : Long.parseLong(str);
    }

    @Override
    public String getContentType() {
        return response.header("Content-Type");
    }

    @Override
    public int getHeaderCount() {
        return headerNames.size();
    }

    @Override
    public String getHeaderName(int index) {
        return headerNames.get(index);
    }

    @Override
    public String getHeaderValue(int index) {
        return headerValues.get(index);
    }

    @Override
    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getStatusLine() {
        // Only a value under the header name "0" that begins with HTTP/1. is returned; anything
        // else gives null.
        String result = response.header("0");
        return result == null || !result.startsWith("HTTP/1.") ? null : result;
    }

    /**
     * This is a non-static inner class, so checkContentLength reads the enclosing response's
     * Content-Length header.
     */
    public final class SizeValidatingInputStream extends FilterInputStream {
        public long bytesRead = 0;

        public SizeValidatingInputStream(InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int n = in.read();
            // End of stream triggers the length check, and the -1 itself is not counted.
            if (n == -1) {
                checkContentLength();
            } else {
                bytesRead++;
            }
            return n;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = in.read(b, off, len);
            if (n == -1) {
                checkContentLength();
            } else {
                bytesRead += n;
            }
            return n;
        }

        /**
         * Throws only when some bytes were read but fewer than Content-Length. Example: with
         * Content-Length 100, reading 40 bytes and then -1 throws IOException. Reading 0 or 100
         * bytes passes, as does a missing header.
         */
        private void checkContentLength() throws IOException {
            long contentLength = getContentLength();
            if (contentLength == -1) {
                return;
            }
            if (bytesRead != 0 && bytesRead < contentLength) {
                throw new IOException("Connection closed prematurely: bytesRead = " + bytesRead
                        + ", Content-Length = " + contentLength);
            }
        }
    }
}
