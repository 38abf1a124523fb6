// Stand-in declaration for Google Play services' ListenerHolder.ListenerKey used by unnamed/RemoveListenerCallback (not reached by the app).
package unnamed;

public interface ListenerKey<L> {
}
