// Stand-in declaration for Firebase Database's obfuscated EventRegistration pv1 used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

import com.google.android.gms.internal.firebase_database.zzgz;
import com.google.firebase.database.DatabaseError;

public abstract class pv1 {
    public abstract pv1 a(f02 path);
    public abstract boolean f(zzgz eventType);
    public abstract vz1 b(uz1 change, f02 path);
    public abstract void d(vz1 event);
    public abstract void e(DatabaseError error);
    public abstract boolean j(pv1 other);
    public abstract f02 g();
    public boolean i() { return false; }
}
