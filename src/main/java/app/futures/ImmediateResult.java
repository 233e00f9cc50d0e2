package app.futures;

import app.concurrent.CompleterFuture;

/** A future that is done from the start: kind 1 fails with the Throwable value, any other kind holds the value. */
public final class ImmediateResult extends CompleterFuture {
    public static final ImmediateResult NULL = new ImmediateResult(0, null);

    public ImmediateResult(int kind, Object value) {
        if (kind == 1) {
            complete(FAILED, null, (Throwable) value);
        } else {
            complete(SET, value, null);
        }
    }
}
