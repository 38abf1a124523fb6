// Stand-in declaration for the JS engine's session used by unnamed/JsSessionCallback (not reached by the app).
package unnamed;

public interface JsSession {
    Object getData();
}
