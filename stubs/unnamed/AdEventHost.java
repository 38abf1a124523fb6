// Stand-in declaration for the ads library's event host used by unnamed/CompletionNotifier (not reached by the app).
package unnamed;

public interface AdEventHost {
}
