// Stand-in declaration for Firebase Database's obfuscated Repo reference vv1 used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

public interface vv1 {
}
