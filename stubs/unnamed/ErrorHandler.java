// Stand-in declaration for Google Play services' unregister-listener method used by unnamed/ResponseHandlers, RemoveListenerCallback (not reached by the app).
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public interface ErrorHandler<A, L> {
    void unregisterListener(Object client, TaskCompletionSource<Boolean> source) throws RemoteException;
}
