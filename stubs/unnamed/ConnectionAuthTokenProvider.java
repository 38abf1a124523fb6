// Stand-in declaration for Firebase Database's IConnectionAuthTokenProvider used by unnamed/ConnectionAuthTokenProviderStub (not reached by the app).
package unnamed;

import android.os.RemoteException;

public interface ConnectionAuthTokenProvider {
    void getToken(boolean forceRefresh, GetTokenCallback callback) throws RemoteException;
}
