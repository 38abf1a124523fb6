/*
 * Adapts a remote call to a Task. doExecute hands the connected client and the
 * TaskCompletionSource to remoteCall, which is expected to complete the task. Failures complete
 * the same source exceptionally instead. Feature and auto-resolve queries are passed through to
 * remoteCall.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An ApiCall type that invokes a remote function that results in a result
 * of a Task.
 */
public final class TaskApiCall<ResultT> extends TaskApiCallBase {
    public final ApiExecutor<ApiClientHolder.Client, ResultT> remoteCall;
    public final TaskCompletionSource<ResultT> taskCompletionSource;
    /**
     * Turns a failure Status into the exception that the task is failed with.
     */
    public final ResultConverter converter;

    public TaskApiCall(int query, ApiExecutor<ApiClientHolder.Client, ResultT> remoteCall, TaskCompletionSource<ResultT> taskCompletionSource, ResultConverter converter) {
        super(query);
        this.taskCompletionSource = taskCompletionSource;
        this.remoteCall = remoteCall;
        this.converter = converter;
    }

    public final boolean shouldAutoResolve()
    {
        return this.remoteCall.shouldAutoResolve();
    }

    public final Feature[] getFeatures()
    {
        return this.remoteCall.getFeatures();
    }

    @Override
    public final void failWithStatus(Status status) {
        // Failing with a Status goes through the converter, while failWith stores the given
        // exception unchanged.
        taskCompletionSource.setException(this.converter.convert(status));
    }

    @Override
    public final void failWith(RuntimeException runtimeException) {
        taskCompletionSource.setException(runtimeException);
    }

    @Override
    public final void doExecute(ApiManager.Request<?> request) throws DeadObjectException {
        try {
            this.remoteCall.execute(request.getClient(), taskCompletionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RuntimeException e) {
            // A runtime error thrown by remoteCall fails the task, so callers waiting on it are
            // not left hanging.
            this.failWith(e);
        } catch (RemoteException e) {
            // Any other remote error is mapped to a Status and then to an exception by the
            // converter.
            failWithStatus(TaskApiCallBase.toStatus(e));
        }
    }

    @Override
    public final void notifyCompletion(CompletionNotifier notifier, boolean z) {
        // Passes the task's source and the flag through, so the listener can follow that task's
        // completion.
        notifier.notifyListener(taskCompletionSource, z);
    }

}
