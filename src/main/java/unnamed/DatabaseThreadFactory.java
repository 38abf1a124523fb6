/*
 * Builds worker threads for an executor: each comes from the JDK default factory, then is renamed,
 * made a daemon and given a crash handler tied to this factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class DatabaseThreadFactory implements ThreadFactory {

    public final EventLoopProvider owner;

    public DatabaseThreadFactory(final EventLoopProvider owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        ThreadConfigurator.INSTANCE.setName(thread, "FirebaseDatabaseWorker");
        // As daemons, these workers do not keep the JVM running once all non-daemon threads have
        // ended.
        ThreadConfigurator.INSTANCE.setDaemon(thread, true);
        ThreadConfigurator.INSTANCE.setUncaughtExceptionHandler(thread, new CrashHandler(this));
        return thread;
    }
}
