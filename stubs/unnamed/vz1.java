// Stand-in declaration for Firebase Database's obfuscated DataEvent vz1 used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

import com.google.android.gms.internal.firebase_database.zzgz;
import com.google.firebase.database.DataSnapshot;

public class vz1 {
    private final DataSnapshot snapshot;

    public vz1(zzgz type, pv1 registration, DataSnapshot snapshot, String previousChildName) { this.snapshot = snapshot; }
    public DataSnapshot c() { return snapshot; }
}
