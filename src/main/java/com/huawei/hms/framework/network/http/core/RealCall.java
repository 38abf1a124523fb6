/*
 * Runs one request through an interceptor chain and reports its life cycle to a CallEventListener.
 * The constructor arms a CallTimeout from the request's call timeout, and when that timeout fires
 * it cancels the call through the shared CancelInterceptor. execute allows a single run: it enters
 * the timeout, builds the interceptor list and hands the request to RealInterceptorChain. It then
 * stores the resulting RequestInfo, carrying either the response or the exception, in the
 * request's ResponseHolder. A timeout failure is turned into an InterruptedIOException.
 */
package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.network.http.core.bridge.BridgeInterceptor;
import com.huawei.hms.framework.network.http.core.connect.ConnectInterceptor;
import com.huawei.hms.framework.network.http.core.timeout.CallTimeout;
import com.huawei.hms.framework.network.http.report.BaseRequestInfo;
import com.huawei.hms.framework.network.http.report.CallEventListener;
import com.huawei.hms.framework.network.http.report.RequestInfo;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RealCall implements Call {
    public boolean executed;
    public CoreClient client;
    public Request originalRequest;
    public CallEventListener eventListener;
    public CancelInterceptor canceler;

    // 请求超时时取消请求
    public final CallTimeout timeout = new CallTimeout() {
        @Override
        public void timedOut() {
            // cancel() notifies the listener first and then sets the cancel state on the canceler,
            // which isCanceled reads back.
            RealCall.this.cancel();
        }
    };

    public RealCall(CoreClient client, Request originalRequest) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.eventListener = client.eventListenerFactory().create(this);
        this.canceler = new CancelInterceptor();
        // The timeout is only configured here; it starts when execute calls enter().
        timeout.timeout(originalRequest.getCallTimeout(), TimeUnit.MILLISECONDS);
    }

    private Response getResponseWithInterceptorChain() throws IOException {

        // The call fails before any listener event if the client has no trust manager or SSL
        // socket factory.
        if (client.trustManager() == null || client.sslSocketFactory() == null) {
            throw new IOException("The trustManager or sslSocketFactory of httpClient is null");
        }

        eventListener.requestStart();

        Request request = request();

        eventListener.requestEnd(request);

        // 取消请求时用
        if (isCanceled()) {
            throw new IOException("Canceled");
        }

        // Order matters: the client's interceptors run first, then the canceler, the bridge, the
        // connect step, the network interceptors, and finally CallServerInterceptor as the last
        // element.
        List<Interceptor> interceptors = new ArrayList<>(client.interceptors());
        interceptors.add(canceler);
        interceptors.add(new BridgeInterceptor());
        interceptors.add(new ConnectInterceptor());
        interceptors.addAll(client.networkInterceptors());
        interceptors.add(new CallServerInterceptor());

        // The chain starts at index 0 with no Exchange; each proceed hands a chain with the next
        // index to the next interceptor.
        RealInterceptorChain chain = new RealInterceptorChain(client, request, interceptors, eventListener, 0, null);
        try {
            // 此处是一个递归调用，最终由CallServerInterceptor调用服务器
            // 对(异常)信息的缓存
            Response response = chain.proceed(request);
            // On success the canceler's request task is read without a null check, and its
            // RequestInfo records the response before being stored in the original request's
            // extras.
            RequestInfo requestInfo = canceler.getRequestTask().getRequestInfo();
            if (requestInfo instanceof BaseRequestInfo) {
                ((BaseRequestInfo) requestInfo).setResponse(response);
            }
            originalRequest.getExtras().setRequestInfo(requestInfo);
            return response;
        } catch (Exception e) {
            // On failure the info is recorded only if the canceler holds a task; the exception is
            // then rethrown unchanged.
            if (canceler.getRequestTask() != null) {
                RequestInfo requestInfo = canceler.getRequestTask().getRequestInfo();
                if (requestInfo instanceof BaseRequestInfo) {
                    ((BaseRequestInfo) requestInfo).setException(e);
                }
                originalRequest.getExtras().setRequestInfo(requestInfo);
            }
            throw e;
        }
    }

    @Override
    public Request request() {
        return originalRequest;
    }

    @Override
    public Response execute() throws IOException {
        synchronized (this) {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already Executed");
                }
                executed = true;
            }

            // The timeout runs from here until exit(); that covers the whole chain, including
            // listener callbacks.
            timeout.enter();
            eventListener.callStart();
            try {
                Response response = getResponseWithInterceptorChain();
                eventListener.callEnd(response);
                timeout.exit();

                return response;
            } catch (Exception e) {
                // If the timeout reports that it fired, the listener and caller get an
                // InterruptedIOException "timeout" with the real failure as its cause. Otherwise
                // the original exception is passed on and rethrown.
                Exception ioEx = transformTimeout(e);
                eventListener.callFailed(ioEx);
                if (ioEx instanceof InterruptedIOException) {
                    throw (InterruptedIOException) ioEx;
                }
                throw e;
            }
        }
    }

    public void cancel() {
        eventListener.canceled();
        canceler.cancel();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public boolean isCanceled() {
        return canceler.isCanceled();
    }

    public Exception transformTimeout(Exception e) {
        // exit() is the second exit for a failed call, since the success path calls it only after
        // callEnd. When it returns false, the exception passes through untouched.
        if (!timeout.exit()) {
            return e;
        }
        InterruptedIOException ioe = new InterruptedIOException("timeout");
        if (e != null) {
            ioe.initCause(e);
        }
        return ioe;
    }

    public Call copy() {
        return null;
    }
}
