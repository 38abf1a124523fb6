// Stand-in declaration for Realm's identity marker interface used by unnamed/EqualityMarker (not reached by the app).
package unnamed;

public interface IdentityContract {
}
