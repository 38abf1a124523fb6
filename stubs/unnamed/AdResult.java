// Stand-in declaration for the ads library's ad result used by unnamed/AdLoader (not reached by the app).
package unnamed;

public interface AdResult {
}
