/*
 * Walks a fixed list of interceptors by index. Each proceed builds a new chain one position
 * further on and hands it to the interceptor at the current position. That interceptor may call
 * proceed on it to go deeper or return a Response directly. The request, client, listener and
 * Exchange are passed along unchanged unless an interceptor supplies new ones.
 */
package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.network.http.report.CallEventListener;

import java.io.IOException;
import java.util.List;

public class RealInterceptorChain implements Interceptor.Chain {
    public List<Interceptor> interceptors;
    public CoreClient client;
    public Request request;
    public CallEventListener eventListener;
    public Exchange exchange;
    public final int index;

    public RealInterceptorChain(CoreClient client, Request request, List<Interceptor> interceptors,
            CallEventListener eventListener, int index, Exchange exchange) {
        this.client = client;
        this.request = request;
        this.interceptors = interceptors;
        this.index = index;
        this.eventListener = eventListener;
        this.exchange = exchange;
    }

    @Override
    public Request request() {
        return request;
    }

    public CallEventListener eventListener() {
        return eventListener;
    }

    public CoreClient client() {
        return client;
    }

    public Exchange exchange() {
        return exchange;
    }

    @Override
    public Response proceed(Request req) throws IOException {
        // This keeps the Exchange held by this chain; the two-argument form lets an interceptor
        // attach a new one.
        return proceed(req, exchange);
    }

    public Response proceed(Request req, Exchange exchange) throws IOException {
        // With 6 interceptors, the chain at index 5 runs the last one and passes it a chain at
        // index 6. A proceed on that chain lands here and throws, so the last interceptor has to
        // produce the response itself.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }

        RealInterceptorChain next = new RealInterceptorChain(client, req, interceptors, eventListener, index + 1, exchange);

        Interceptor interceptor = interceptors.get(index);
        Response response = interceptor.intercept(next);

        // A null response is turned into an exception that names the interceptor that returned it.
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }

        return response;
    }
}
