// Stand-in declaration for the ads library's AdOverlay type used by unnamed/AdWebView (not reached by the app).
package unnamed;

public interface AdOverlay {
}
