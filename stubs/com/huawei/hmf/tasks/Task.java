// Stand-in for the HMF task library's Task (com.huawei.hmf.tasks): a small working task.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isComplete() { return complete; }
    public synchronized boolean isSuccessful() { return complete && exception == null; }
    public synchronized T getResult() { return result; }
    public synchronized Exception getException() { return exception; }

    void finish(T value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            result = value;
            exception = error;
            complete = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    private Task<T> when(Executor executor, Runnable listener) {
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return this;
            }
        }
        r.run();
        return this;
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> l) {
        return when(executor, () -> l.onComplete(this));
    }
    public Task<T> addOnCompleteListener(OnCompleteListener<T> l) {
        return addOnCompleteListener(TaskExecutors.uiThread(), l);
    }
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<T> l) {
        return when(executor, () -> { if (isSuccessful()) l.onSuccess(result); });
    }
    public Task<T> addOnSuccessListener(OnSuccessListener<T> l) {
        return addOnSuccessListener(TaskExecutors.uiThread(), l);
    }
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener l) {
        return when(executor, () -> { if (!isSuccessful()) l.onFailure(exception); });
    }
    public Task<T> addOnFailureListener(OnFailureListener l) {
        return addOnFailureListener(TaskExecutors.uiThread(), l);
    }
}
