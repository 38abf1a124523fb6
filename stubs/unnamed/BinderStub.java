// Stand-in declaration for Google Play services' binder stub base used by unnamed/ConnectionAuthTokenProviderStub (not reached by the app).
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder {
    public BinderStub(String descriptor) {}
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
