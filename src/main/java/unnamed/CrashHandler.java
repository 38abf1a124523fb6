package unnamed;

/**
 * Passes uncaught exceptions on to the owner of the factory.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final DatabaseThreadFactory reporter;

    public CrashHandler(DatabaseThreadFactory reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        reporter.owner.onUncaughtException(throwable);
    }
}
