// Stand-in declaration for Firebase Database's thread configurator used by unnamed/DatabaseThreadFactory (not reached by the app).
package unnamed;

public final class ThreadConfigurator {
    public static final ThreadConfigurator INSTANCE = new ThreadConfigurator();

    public void setName(Thread thread, String name) { thread.setName(name); }
    public void setDaemon(Thread thread, boolean daemon) { thread.setDaemon(daemon); }
    public void setUncaughtExceptionHandler(Thread thread, Thread.UncaughtExceptionHandler h) { thread.setUncaughtExceptionHandler(h); }
}
