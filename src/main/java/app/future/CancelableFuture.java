package app.future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future whose completion can be observed: each listener runs once, on its executor, when it is done. */
public interface CancelableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
