// Stand-in declaration for Firebase Database's event loop owner used by unnamed/DatabaseThreadFactory, CrashHandler (not reached by the app).
package unnamed;

public interface EventLoopProvider {
    void onUncaughtException(Throwable throwable);
}
