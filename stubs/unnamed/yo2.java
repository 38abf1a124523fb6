// Stand-in declaration for Firebase Database's obfuscated snapshot factory yo2 used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

import com.google.firebase.database.DataSnapshot;

public final class yo2 {
    public static DataSnapshot a(Object reference, Object node) { return null; }
    public static Object b(vv1 repo, Object path) { return null; }
}
