/*
 * Receiving side of a Binder interface that supplies auth tokens to a Firebase database
 * connection. It unpacks incoming transactions and forwards them to the abstract getToken. Only
 * the first call code is handled; any other code returns false to report it unhandled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ConnectionAuthTokenProviderStub extends BinderStub implements ConnectionAuthTokenProvider {
   public ConnectionAuthTokenProviderStub() {
      super("com.google.firebase.database.connection.idl.IConnectionAuthTokenProvider");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case IBinder.FIRST_CALL_TRANSACTION:
         boolean forceRefresh = ParcelHelper.readBoolean(data);
         IBinder binder = data.readStrongBinder();
         GetTokenCallback callback;
         // The callback binder is optional. In the same process, queryLocalInterface returns the
         // callback object itself; otherwise a proxy wraps the remote binder.
         if (binder == null) {
            callback = null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.firebase.database.connection.idl.IGetTokenCallback");
            callback = localInterface instanceof GetTokenCallback ? (GetTokenCallback)localInterface : new GetTokenCallbackProxy(binder);
         }
         this.getToken(forceRefresh, callback);
         reply.writeNoException();
         return true;
      default:
         return false;
      }
   }
}
