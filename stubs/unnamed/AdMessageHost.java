// Stand-in declaration for the ads library's AdMessageHost type used by unnamed/AdWebView (not reached by the app).
package unnamed;

public interface AdMessageHost {
}
