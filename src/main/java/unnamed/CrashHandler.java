package unnamed;

/**
 * Passes uncaught exceptions on to the owner of the factory.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final DatabaseThreadFactory factory;

    public CrashHandler(DatabaseThreadFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        factory.owner.onUncaughtException(throwable);
    }
}
