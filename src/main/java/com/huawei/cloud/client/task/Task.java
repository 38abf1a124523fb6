/*
 * Runnable base whose run calls the subclass's call and logs any exception as a warning instead of
 * letting it escape; the Future stored by setFuture is what cancel acts on.
 */
package com.huawei.cloud.client.task;

import com.huawei.cloud.base.util.Logger;

import java.util.concurrent.Future;

public abstract class Task implements Runnable {
    public Future<?> future;
    public boolean isCancel;
    public static final String TAG = "Task";
    public static final Logger LOGGER = Logger.getLogger(TAG);

    /**
     * Does nothing and returns false before setFuture has run; otherwise it sets the flag first,
     * then cancels with interruption.
     */
    public boolean cancel() {
        if (future != null) {
            isCancel = true;
            return future.cancel(true);
        }
        return false;
    }

    public Future<?> getFuture() {
        return this.future;
    }

    public boolean isCancel() {
        return isCancel;
    }

    @Override
    public void run() {
        try {
            call();
        } catch (Exception e) {
            LOGGER.w("task error: " + e.toString());
        }
    }

    public abstract void call();

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

}
