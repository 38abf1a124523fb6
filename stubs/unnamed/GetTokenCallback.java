// Stand-in declaration for Firebase Database's IGetTokenCallback used by unnamed/ConnectionAuthTokenProviderStub (not reached by the app).
package unnamed;

import android.os.IInterface;

public interface GetTokenCallback extends IInterface {
}
