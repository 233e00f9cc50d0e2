package app.futures;

import app.future.CancelableFuture;

/** One asynchronous step of a future chain: maps an input to the future of the next value. */
public interface AsyncTransform {
    CancelableFuture apply(Object input) throws Exception;
}
