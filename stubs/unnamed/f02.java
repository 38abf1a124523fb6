// Stand-in declaration for Firebase Database's obfuscated Path f02 used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

public interface f02 {
    Object f();
}
