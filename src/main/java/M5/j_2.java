package M5;

/** Task completion source: the first failure is kept. */
public class j_2 {
    public Exception error;

    public synchronized void a(Exception e) {
        if (error == null) {
            error = e;
        }
    }
}
