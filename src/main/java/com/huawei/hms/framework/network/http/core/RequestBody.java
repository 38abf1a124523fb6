package com.huawei.hms.framework.network.http.core;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public abstract class RequestBody {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * content must not be null; a null type falls back to "text/plain; charset=UTF-8". bytes()
     * returns the same array that was passed in.
     */
    public static RequestBody create(final String type, final byte[] content) {
        if (content == null) {
            throw new NullPointerException("content == null");
        }

        return new RequestBody() {
            @Override
            public String contentType() {
                return type == null ? "text/plain; charset=UTF-8" : type;
            }

            @Override
            public void writeTo(OutputStream sink) {
            }

            @Override
            public byte[] bytes() {
                return content;
            }
        };
    }

    /**
    * 功  能: 内容长度.
    * @return the long
     * @throws IOException 
     */
    public long contentLength() throws IOException {
        // The length comes from bytes(), so a subclass returning null reports 0; bytes() is called
        // on every call.
        byte[] content = bytes();
        return content != null ? content.length : 0;
    }

    /**
     * 功  能: 内容类型.
     * @return the string
     */
    public abstract String contentType();

    /**
     * 功  能: 将body写入输出流.
     * @param outstream the outstream
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public abstract void writeTo(OutputStream outstream) throws IOException;

    /**
    * 功  能: 获取实际的body.
    * @return the byte[]
    */
    public abstract byte[] bytes();

}
