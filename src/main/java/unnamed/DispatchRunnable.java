/*
 * Runnable that asks the dispatcher's batch handler to dispatch a batch; it does nothing when no
 * handler is set.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final Dispatcher dispatcher;

    public DispatchRunnable(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        if(Dispatcher.getBatchDispatchHandler(this.dispatcher) != null) {
            Dispatcher.getBatchDispatchHandler(this.dispatcher).dispatchBatch();
        }

    }
}
