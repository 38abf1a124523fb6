// Stand-in declaration for Google Play services' API manager used by unnamed/TaskApiCall (not reached by the app).
package unnamed;

public final class ApiManager {
    public interface Request<O> {
        ApiClientHolder.Client getClient();
    }
}
