/*
 * Wraps a file sink so that I/O errors turn into a one-time callback instead of exceptions.
 */
package cache;

import java.io.IOException;
import sinks.FileSink;
import sinks.Sink;

/** Forwards to a file sink; the first I/O failure runs the callback and later writes are dropped. */
public final class CallbackSink implements Sink {
    private final FileSink delegate;
    private final Runnable onError;
    /**
     * Set by the first failure; it stops further writes and keeps onError from running twice.
     */
    private boolean failed;

    public CallbackSink(FileSink delegate, Runnable onError) {
        this.delegate = delegate;
        this.onError = onError;
    }

    @Override
    public void write(byte[] data) {
        if (!failed) {
            try {
                delegate.write(data);
            } catch (IOException e) {
                fail();
            }
        }
    }

    /**
     * Close always reaches the delegate, even after a failure, so the file is released; a close
     * error triggers the callback only if no earlier one did.
     */
    @Override
    public void close() {
        try {
            delegate.close();
        } catch (IOException e) {
            fail();
        }
    }

    private void fail() {
        if (!failed) {
            failed = true;
            onError.run();
        }
    }
}
