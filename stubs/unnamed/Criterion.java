// Stand-in declaration for the ads library's predicate used by unnamed/EqualsPredicate, AdWebView (not reached by the app).
package unnamed;

public interface Criterion<T> {
    boolean matches(T candidate);
}
