// Stand-in declaration for Google Play services' API client holder used by unnamed/TaskApiCall (not reached by the app).
package unnamed;

public final class ApiClientHolder {
    public interface Client {
    }
}
