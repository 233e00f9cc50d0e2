package core;

import java.util.concurrent.CancellationException;

/** A cancellation that keeps what caused it. */
public final class CancelledException extends CancellationException {
    public CancelledException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
