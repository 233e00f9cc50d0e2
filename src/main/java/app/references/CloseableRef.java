/*
 * Wraps a bitmap borrowed from a pool. get() works until close(), and close() returns the bitmap
 * to the pool at most once, even when called repeatedly or from several threads.
 */
package app.references;

import android.graphics.Bitmap;

import app.compat.multi.LeakHandler;
import app.pool.Pool;

import java.io.Closeable;

/** Owns a pooled bitmap until closed; closing hands it back to its pool once. */
public final class CloseableRef implements Closeable {
    private Bitmap value;
    private final Pool pool;
    public final LeakHandler leakHandler;

    private CloseableRef(Bitmap value, Pool pool, LeakHandler leakHandler) {
        this.value = value;
        this.pool = pool;
        this.leakHandler = leakHandler;
    }

    public static CloseableRef of(Bitmap value, Pool pool, LeakHandler leakHandler) {
        return new CloseableRef(value, pool, leakHandler);
    }

    /**
     * Throws once close() has cleared the value, so a bitmap already given back to the pool is
     * never handed out again.
     */
    public synchronized Bitmap get() {
        if (value == null) {
            throw new IllegalStateException("Reference already closed");
        }
        return value;
    }

    @Override
    public void close() {
        Bitmap released;
        // Swapping the value out under the lock means only the first caller sees a non-null
        // bitmap; the pool call then runs outside the lock.
        synchronized (this) {
            released = value;
            value = null;
        }
        if (released != null) {
            pool.release(released);
        }
    }
}
