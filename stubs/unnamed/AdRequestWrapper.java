// Stand-in declaration for the ads library's ad request wrapper used by unnamed/AdQueue (not reached by the app).
package unnamed;

public interface AdRequestWrapper {
}
