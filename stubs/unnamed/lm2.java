// Stand-in declaration for Firebase Database's DatabaseError, obfuscated lm2, used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

public interface lm2 {
}
