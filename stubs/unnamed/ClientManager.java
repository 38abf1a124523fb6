// Stand-in declaration for Google Play services' API manager used by unnamed/RemoveListenerCallback (not reached by the app).
package unnamed;

import java.util.Map;

public final class ClientManager {
    public interface Connection<O> {
        Map<ListenerKey<?>, Object> getListeners();
        Object getClient();
    }
}
