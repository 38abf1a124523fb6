// Stand-in declaration for the ads library's ad callback used by unnamed/CompletionNotifier (not reached by the app).
package unnamed;

import android.os.RemoteException;

public interface AdCallback {
    void onClosed() throws RemoteException;
}
