// Stand-in declaration for the JS engine's session callback used by unnamed/JsSessionCallback (not reached by the app).
package unnamed;

public interface SessionCallback {
    void onSession(Object result);
}
