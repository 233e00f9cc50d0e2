/*
 * Creates one cached thread pool lazily on the first get and returns that same pool to every later
 * caller.
 */
package B4;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background executor. */
public final class BackgroundExecutor {
    private static ExecutorService executor;

    /**
     * Synchronized so that two first calls cannot each create a pool.
     */
    public static synchronized Executor get() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
