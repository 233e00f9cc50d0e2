/*
 * One-shot task whose state is guarded by lock: setResult marks it complete, stores the value and
 * wakes threads waiting on lock, then notifyListeners drains the listener list, calling each
 * listener by its type.
 */
package pending;

import java.util.ArrayList;
import tasks.FailureListener;
import tasks.SuccessListener;

/** A task completed once, with a result or an exception; listeners hear of it once. */
public final class SimpleTask {
    public final Object lock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    public void setResult(Object value) {
        synchronized (lock) {
            // A second setResult call throws, so the result is set at most once.
            if (complete) {
                throw new IllegalStateException("Already complete");
            }
            complete = true;
            result = value;
            lock.notifyAll();
        }
        notifyListeners();
    }

    /** Calls and drops each listener once the task is complete. */
    public void notifyListeners() {
        while (true) {
            Object listener;
            synchronized (lock) {
                if (!complete || listeners.isEmpty()) {
                    return;
                }
                // Each listener is removed under the lock but called after leaving it, so
                // callbacks never run while holding lock.
                listener = listeners.remove(0);
            }
            if (exception != null) {
                if (listener instanceof FailureListener) {
                    ((FailureListener) listener).onFailure(exception);
                }
            } else if (listener instanceof SuccessListener) {
                ((SuccessListener) listener).onSuccess(result);
            }
        }
    }
}
