// Stand-in for the HMF task library's Tasks: runs a callable on a background thread.
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tasks {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static <T> Task<T> callInBackground(Callable<T> callable) {
        Task<T> task = new Task<>();
        BACKGROUND.execute(() -> {
            try {
                task.finish(callable.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }
}
