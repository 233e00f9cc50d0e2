/*
 * Records a single outcome and runs the registered completion handlers with its failure cause.
 * finish, reached from complete or completeExceptionally, sets done once, invokes every queued
 * handler while holding the lock, then clears the list. A handler added after completion runs at
 * once only if invokeImmediately is true; otherwise it is never run. getCompleted returns the
 * value only after a normal finish.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** A deferred job completed once, with a value, a failure or by cancellation. */
public class JobBase implements DeferredValue, CompletableValue {
    private final List<CompletionHandler> handlers = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable cause;

    /** Runs handler on completion; at once if already done and invokeImmediately. */
    public synchronized void invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler) {
        if (!done) {
            handlers.add(handler);
        } else if (invokeImmediately) {
            handler.invoke(cause);
        }
    }

    public boolean complete(Object result) {
        return finish(result, null);
    }

    public boolean completeExceptionally(Throwable failure) {
        return finish(null, failure);
    }

    private synchronized boolean finish(Object result, Throwable failure) {
        if (done) {
            return false;
        }
        done = true;
        value = result;
        cause = failure;
        for (CompletionHandler handler : handlers) {
            handler.invoke(failure);
        }
        handlers.clear();
        return true;
    }

    @Override
    public synchronized Object getCompleted() {
        // A job that finished with a failure counts as not completed normally, so callers must
        // look at the cause before asking for the value.
        if (!done || cause != null) {
            throw new IllegalStateException("Job has not completed normally");
        }
        return value;
    }
}
