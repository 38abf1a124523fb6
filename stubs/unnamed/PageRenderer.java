// Stand-in declaration for the ads library's PageRenderer type used by unnamed/AdWebView (not reached by the app).
package unnamed;

public interface PageRenderer {
}
