// Stand-in declaration for the ads library's EventEmitter type used by unnamed/AdWebView (not reached by the app).
package unnamed;

public interface EventEmitter {
}
