package app.tasks;

/** Receives the outcome of a chain of ad tasks: null on success, the error otherwise. */
public interface ResultSink {
    void deliver(Throwable error);
}
