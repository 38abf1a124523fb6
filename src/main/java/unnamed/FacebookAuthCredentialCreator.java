package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.FacebookAuthCredential;

public final class FacebookAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of the encoded object; fields are read until the cursor reaches
        // it.
        int encodedStart = ParcelReader.beginObjectHeader(parcel);
        String accessToken = null;
        while (parcel.dataPosition() < encodedStart) {
            int test = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(test)) {
                case 1:
                    accessToken = ParcelReader.readString(parcel, test);
                    break;
                // Unknown field ids are skipped instead of failing, and a missing field 1 leaves
                // the token null.
                default:
                    ParcelReader.skipUnknownField(parcel, test);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, encodedStart);
        return new FacebookAuthCredential(accessToken);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FacebookAuthCredential[size];
    }
}
