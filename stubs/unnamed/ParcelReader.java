// Stand-in declaration for Google Play services' SafeParcel reader used by unnamed/FacebookAuthCredentialCreator (not reached by the app).
package unnamed;

import android.os.Parcel;

public final class ParcelReader {
    public static int beginObjectHeader(Parcel parcel) { return 0; }
    public static int readHeader(Parcel parcel) { return parcel.readInt(); }
    public static int getFieldId(int header) { return header & 0xffff; }
    public static String readString(Parcel parcel, int header) { return parcel.readString(); }
    public static void skipUnknownField(Parcel parcel, int header) {}
    public static void finishObjectHeader(Parcel parcel, int end) {}
}
