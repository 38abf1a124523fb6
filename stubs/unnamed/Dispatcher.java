// Stand-in declaration for the batch dispatcher used by unnamed/DispatchRunnable (not reached by the app).
package unnamed;

public class Dispatcher {
    public BatchDispatchHandler handler;

    public static BatchDispatchHandler getBatchDispatchHandler(Dispatcher dispatcher) { return dispatcher.handler; }

    public interface BatchDispatchHandler {
        void dispatchBatch();
    }
}
