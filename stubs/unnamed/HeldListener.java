// Stand-in declaration for Google Play services' ListenerHolder used by unnamed/RemoveListenerCallback (not reached by the app).
package unnamed;

public interface HeldListener<L> {
}
