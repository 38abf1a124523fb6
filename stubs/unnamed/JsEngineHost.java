// Stand-in declaration for the JS engine host used by unnamed/JsSessionCallback (not reached by the app).
package unnamed;

public interface JsEngineHost {
}
