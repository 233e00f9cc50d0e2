package app.futures;

/** Told once how a future ended. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
