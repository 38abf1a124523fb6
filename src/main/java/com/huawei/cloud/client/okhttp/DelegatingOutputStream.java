/*
 * Abstract OutputStream wrapper that forwards close and flush to a required non-null delegate;
 * subclasses must supply write(int), which stays abstract.
 */
package com.huawei.cloud.client.okhttp;

import java.io.IOException;
import java.io.OutputStream;

public abstract class DelegatingOutputStream extends OutputStream {

    public final OutputStream stream;

    public DelegatingOutputStream(OutputStream delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.stream = delegate;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    public final OutputStream delegate() {
        return stream;
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    @Override
    public String toString() {
        // Example: a subclass CountingStream wrapping S yields "CountingStream(" plus S's toString
        // plus ")".
        return getClass().getSimpleName() + "(" + stream.toString() + ")";
    }
}
