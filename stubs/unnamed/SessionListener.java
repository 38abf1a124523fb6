// Stand-in declaration for the JS engine's session listener used by unnamed/JsSessionCallback (not reached by the app).
package unnamed;

public interface SessionListener {
    void onSession(Object data);
}
