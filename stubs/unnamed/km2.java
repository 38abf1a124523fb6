// Stand-in declaration for Firebase Database's DataSnapshot, obfuscated km2, used by unnamed/ValueEventRegistration (not reached by the app).
package unnamed;

public interface km2 {
}
