// Stand-in declaration for Firebase Database's IGetTokenCallback proxy used by unnamed/ConnectionAuthTokenProviderStub (not reached by the app).
package unnamed;

import android.os.IBinder;

public class GetTokenCallbackProxy implements GetTokenCallback {
    private final IBinder remote;

    public GetTokenCallbackProxy(IBinder remote) { this.remote = remote; }
    public IBinder asBinder() { return remote; }
}
