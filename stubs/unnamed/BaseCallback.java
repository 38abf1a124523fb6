// Stand-in declaration for the JS bridge's callback used by unnamed/JsCallback (not reached by the app).
package unnamed;

public interface BaseCallback {
}
