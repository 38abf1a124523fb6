package com.huawei.agconnect.cloud.database;

import android.util.Log;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * Task management class. Provides functions such as task success and failure.
 */
public class CloudDBZoneTask<T> {
    public static final String TAG = "CloudDBZoneTask";

    /**
     * Runs the latch listener on the thread that completes the task, without handing it to another
     * thread.
     */
    public Executor mExecutor = Runnable::run;

    public Task<T> mTask;
    public CountDownLatch mCountDownLatch;
    public OperationType mOperation;

    public enum OperationType {
        /**
         * Create or update ObjectType operation.
         */
        UPSERT,
        /**
         * Delete ObjectType operation.
         */
        DELETE,
        /**
         * delete all ObjectType operation.
         */
        DELETEALL,
        /**
         * query ObjectType operation.
         */
        QUERY,
        /**
         * query average ObjectType operation.
         */
        QUERYAVERAGE,
        /**
         * query is unsynced ObjectType operation.
         */
        QUERYUNSYNCED,
    }

    public CloudDBZoneTask(Task<T> task) {
        this.mTask = task;
        // Counted down once, when the task completes. With a null task nothing counts it down, and
        // await blocks until the thread is interrupted.
        mCountDownLatch = new CountDownLatch(1);
        if (mTask != null) {
            mTask.addOnCompleteListener(mExecutor, (task1) -> {
                Log.i(TAG, "CloudDBZoneTask onComplete");
                mCountDownLatch.countDown();
            });
        }
    }

    /**
     * Checks whether the task is complete.
     */
    public boolean isComplete() {
        return mTask.isComplete();
    }

    /**
     * Checks whether the task is completed successfully.
     */
    public boolean isSuccessful() {
        return mTask.isSuccessful();
    }

    /**
     * Obtains the result of task. When the task is completed, the result can be obtained through this method.
     */
    public T getResult() {
        T t = null;
        // Returns null while the task is running or after it failed, as well as for a successful
        // null result.
        if (isSuccessful()) {
            t = mTask.getResult();
        }
        return t;
    }

    /**
     * Obtains the exception of the task. You can use it to get the error code when the task ends.
     */
    public AGConnectCloudDBException getException() {
        Exception exception = mTask.getException();
        if (exception == null) {
            return null;
        } else if (exception instanceof AGConnectCloudDBException) {
            return (AGConnectCloudDBException) exception;
        } else {
            // Other exception types are wrapped with error code 5, keeping only their message.
            return new AGConnectCloudDBException(exception.getMessage(), AGConnectCloudDBException.UNKNOWN);
        }
    }

    /**
     * add complete listener for the task.
     *
     * @param listener listener
     */
    public CloudDBZoneTask<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (listener == null) {
            Log.w(TAG, "onCompleteListener is null");
            return null;
        }
        // The listener receives this wrapper, not the underlying Task.
        mTask.addOnCompleteListener((task) -> listener.onComplete(this));
        return this;
    }

    /**
     * add failure listener for the task.
     *
     * @param listener listener
     * @return this task, or null if the listener is null
     */
    public CloudDBZoneTask<T> addOnFailureListener(OnFailureListener listener) {
        if (listener == null) {
            Log.w(TAG, "OnFailureListener is null");
            return null;
        }
        mTask.addOnFailureListener((e) -> listener.onFailure(e));
        return this;
    }

    /**
     * add success listener for the task.
     *
     * @param listener listener
     */
    public CloudDBZoneTask<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (listener == null) {
            Log.w(TAG, "OnSuccessListener is null");
            return null;
        }
        mTask.addOnSuccessListener((t) -> listener.onSuccess(t));
        return this;
    }

    /**
     *  A method is used to wait for the task to finish.
     */
    public void await() {
        try {
            // On interrupt the error is logged and await returns, so the task may still be
            // incomplete; check isComplete afterwards.
            mCountDownLatch.await();
        } catch (InterruptedException e) {
            Log.e(TAG, "failed to await result.");
        }
    }

    /**
     * Obtains the operation perform by this task
     */
    public OperationType getOperation() {
        // Null unless setOperation has been called.
        return mOperation;
    }

    public void setOperation(OperationType operation) {
        this.mOperation = operation;
    }
}
