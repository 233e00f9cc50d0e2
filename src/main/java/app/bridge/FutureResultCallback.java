package app.bridge;

/** Receives the outcome of a future. */
public interface FutureResultCallback {
    void onSuccess(Object value);

    void onError(Throwable error);
}
