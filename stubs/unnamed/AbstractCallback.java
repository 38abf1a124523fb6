// Stand-in declaration for Google Play services' API call with a task used by unnamed/RemoveListenerCallback (not reached by the app).
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class AbstractCallback<T> {
    public final TaskCompletionSource<T> completionSource;

    public AbstractCallback(int type, TaskCompletionSource<T> completionSource) { this.completionSource = completionSource; }
    public abstract void execute(ClientManager.Connection<?> connection) throws RemoteException;
    public abstract void handleListener(HeldListener<?> holder, boolean flag);
}
