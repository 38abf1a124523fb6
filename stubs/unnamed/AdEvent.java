// Stand-in declaration for the ads library's event used by unnamed/CompletionNotifier (not reached by the app).
package unnamed;

public class AdEvent {
    public AdCallback callback;
}
