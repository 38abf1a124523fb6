// Stand-in declaration for Google Play services' TaskApiCall remote call used by unnamed/TaskApiCall (not reached by the app).
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.Feature;

public interface ApiExecutor<A, R> {
    boolean shouldAutoResolve();
    Feature[] getFeatures();
    void execute(A client, TaskResultSource<R> source) throws RemoteException;
}
