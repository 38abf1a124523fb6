/*
 * Future that also takes a Runnable and the Executor to run it on.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture<A> extends Future<A> {
    void execute(Runnable r, Executor ex);
}
