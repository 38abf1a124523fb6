// Stand-in declaration for Firebase Database's obfuscated DataEvent vz1 used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

import com.google.android.gms.internal.firebase_database.zzgz;

public class vz1 {
    private final km2 snapshot;

    public vz1(zzgz type, pv1 registration, km2 snapshot, String previousChildName) { this.snapshot = snapshot; }
    public km2 c() { return snapshot; }
}
