package app.camera2;

import app.future.CancelableFuture;
import app.futures.ImmediateResult;

/** A capture session to release: it must be closed first. */
public class ReleaseHolder {
    public boolean closed;

    public void close() {
        closed = true;
    }

    public CancelableFuture release() {
        return closed ? new ImmediateResult(0, null)
                : new ImmediateResult(1, new IllegalStateException("Session must be closed before release"));
    }
}
