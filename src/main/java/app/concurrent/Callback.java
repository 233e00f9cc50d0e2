package app.concurrent;

import java.util.concurrent.Executor;

/** Completer of one CompleterFuture: the first set / setException / setCancelled wins. */
public final class Callback {
    public final CompleterFuture future;

    public Callback(CompleterFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable t) {
        return future.fail(t);
    }

    public boolean setCancelled() {
        return future.cancel(true);
    }

    /** Runs the listener on the executor if, and once, the future is cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }
}
