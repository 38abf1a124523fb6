// Stand-in declaration for Google Play services' API call base used by unnamed/TaskApiCall (not reached by the app).
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCallBase {
    public TaskApiCallBase(int type) {}
    public static Status toStatus(RemoteException e) { return new Status(19, e.getClass().getSimpleName()); }
    public abstract void failWithStatus(Status status);
    public abstract void failWith(RuntimeException e);
    public abstract void doExecute(ApiManager.Request<?> request) throws DeadObjectException;
    public abstract void notifyCompletion(CompletionNotifier notifier, boolean z);

    public interface CompletionNotifier {
        void notifyListener(TaskCompletionSource<?> source, boolean z);
    }
}
