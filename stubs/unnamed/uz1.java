// Stand-in declaration for Firebase Database's obfuscated Change uz1 used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

public interface uz1 {
    Object i();
}
