package M5;

/** Task completion source: the first failure is kept. */
public class TaskCompletionSource {
    public Exception error;

    public synchronized void a(Exception e) {
        if (error == null) {
            error = e;
        }
    }
}
