// Stand-in declaration for Realm's ModelObject type used by unnamed/EqualityMarker (not reached by the app).
package unnamed;

public interface ModelObject {
}
