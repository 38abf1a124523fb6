// Stand-in declaration for Realm's ListCollection type used by unnamed/EqualityMarker (not reached by the app).
package unnamed;

public interface ListCollection {
}
