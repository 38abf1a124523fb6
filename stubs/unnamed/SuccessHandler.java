// Stand-in declaration for Google Play services' register-listener method used by unnamed/ResponseHandlers (not reached by the app).
package unnamed;

public interface SuccessHandler<A, L> {
    void clearListener();
}
