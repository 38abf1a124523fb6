// Stand-in declaration for the ads library's event listener used by unnamed/CompletionNotifier (not reached by the app).
package unnamed;

import android.os.RemoteException;

public interface AdEventListener {
    void onEvent(AdEvent event) throws RemoteException;
}
