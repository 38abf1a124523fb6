// Stand-in declaration for Google Play services' TaskApiCall remote call used by unnamed/TaskApiCall (not reached by the app).
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public interface ApiExecutor<A, R> {
    boolean shouldAutoResolve();
    Feature[] getFeatures();
    void execute(A client, TaskCompletionSource<R> source) throws RemoteException;
}
