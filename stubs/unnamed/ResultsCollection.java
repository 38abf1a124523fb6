// Stand-in declaration for Realm's ResultsCollection type used by unnamed/EqualityMarker (not reached by the app).
package unnamed;

public interface ResultsCollection {
}
