/*
 * Turns a job's completion cause into the matching Callback call. A null cause sets the job's
 * value, a CancellationException cancels the future, and any other cause fails it.
 */
package app.coroutines.bridge;

import app.concurrent.Callback;
import app.coroutines.CompletableValue;

import java.util.concurrent.CancellationException;

/** Kind 3: passes a job's outcome to a future's callback. */
public class CompletionBridge {
    public final Callback callback;
    public final CompletableValue job;

    public CompletionBridge(Callback callback, int kind, CompletableValue job) {
        this.callback = callback;
        this.job = job;
    }

    public void invoke(Throwable cause) {
        if (cause == null) {
            // getCompleted throws unless the job finished without a cause, so this branch relies
            // on cause being that job's own.
            callback.set(job.getCompleted());
        } else if (cause instanceof CancellationException) {
            callback.setCancelled();
        } else {
            callback.setException(cause);
        }
    }
}
