/*
 * Runs auth commands either on one shared background thread, so they execute one at a time in
 * submission order, or on the UI thread through the task library's executor.
 */
package com.huawei.agconnect.auth.internal.executor;

import com.huawei.hmf.tasks.TaskExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AuthExecutors {
    /**
     * The single worker thread is named, and queued commands wait behind each other.
     */
    public static Executor serialExecutor =
        Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "AGC-Auth-Serial");
            }
        });

    public static void executeSerial(Runnable command) {
        serialExecutor.execute(command);
    }

    public static void executeOnUiThread(Runnable command) {
        TaskExecutors.uiThread().execute(command);
    }
}
