package app.coroutines;

public interface CompletableValue {
    /** The value of a job that completed normally. */
    Object getCompleted();
}
