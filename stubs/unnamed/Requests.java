// Stand-in declaration for Google Play services' API request holder used by unnamed/ResponseHandlers (not reached by the app).
package unnamed;

public final class Requests {
    public interface Request {
    }
}
