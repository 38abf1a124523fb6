// Stand-in declaration for the ads library's message handler used by unnamed/EqualsPredicate, AdWebView (not reached by the app).
package unnamed;

public interface MessageHandler<T> {
}
