// Stand-in declaration for Firebase Database's ValueEventListener, obfuscated wm2, used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

public interface wm2 {
    void b(km2 snapshot);
    void a(lm2 error);
}
