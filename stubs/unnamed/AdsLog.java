// Stand-in declaration for the ads library's log used by unnamed/JsSessionCallback (not reached by the app).
package unnamed;

public final class AdsLog {
    public static void info(String message) {}
}
