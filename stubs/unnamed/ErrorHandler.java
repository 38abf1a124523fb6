// Stand-in declaration for Google Play services' unregister-listener method used by unnamed/ResponseHandlers, RemoveListenerCallback (not reached by the app).
package unnamed;

import android.os.RemoteException;

public interface ErrorHandler<A, L> {
    void run(Object client, CompletionSource<Boolean> source) throws RemoteException;
}
