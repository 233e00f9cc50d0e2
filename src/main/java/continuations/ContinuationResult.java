package continuations;

/** A one-shot continuation: it can be resumed once; later it is no longer active. */
public class ContinuationResult {
    private boolean active = true;
    public Object result;

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized void resume(Object value) {
        if (!active) {
            throw new IllegalStateException("Already resumed");
        }
        active = false;
        result = value;
    }
}
