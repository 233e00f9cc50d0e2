package M5;

/** Task completion source: the first failure is kept. */
public class TaskCompletionSource {
    public Exception error;

    public synchronized void setError(Exception e) {
        if (error == null) {
            error = e;
        }
    }
}
