package tasks;

/** A task that completes once with a result. */
public final class PendingTask {
    public Object result;
    public boolean complete;

    public synchronized void setResult(Object value) {
        if (complete) {
            throw new IllegalStateException("Already complete");
        }
        result = value;
        complete = true;
    }
}
