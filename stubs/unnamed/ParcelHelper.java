// Stand-in declaration for Google Play services' parcel helper used by unnamed/ConnectionAuthTokenProviderStub (not reached by the app).
package unnamed;

import android.os.Parcel;

public final class ParcelHelper {
    public static boolean readBoolean(Parcel parcel) { return parcel.readInt() != 0; }
}
