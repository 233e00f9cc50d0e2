/*
 * Counts the users of a surface under one lock and completes its termination future once close()
 * has been called and the count is back at zero, whichever happens last. Each construction also
 * raises two process-wide counters and logs them.
 */
package app.bridge;

import android.util.Log;

import app.concurrent.Callback;
import app.concurrent.CompleterFuture;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface whose use is counted. Its termination future completes once it is closed and no use
 * is left.
 */
public class DeferrableSurface {
    public static final AtomicInteger usedCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public final CompleterFuture terminationFuture = new CompleterFuture();
    private final Callback terminationCompleter = new Callback(terminationFuture);
    public boolean closed;
    public int useCount;

    public DeferrableSurface() {
        logCounts(usedCount.incrementAndGet(), totalCount.incrementAndGet(), "Surface created");
    }

    /**
     * Refused once closed, so a surface that may already have terminated gains no new user.
     */
    public void incrementUseCount() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("Surface closed");
            }
            useCount++;
        }
    }

    public void decrementUseCount() {
        synchronized (lock) {
            // Each decrement must match an earlier increment; a zero count here means an
            // unbalanced call.
            if (useCount == 0) {
                throw new IllegalStateException("Use count below zero");
            }
            useCount--;
        }
        // Checked after the lock is released; e.g. with closed set and useCount 1, this decrement
        // to 0 completes the termination future.
        finishIfDone();
    }

    /** Ends one user's use of the surface. */
    public void detach() {
        decrementUseCount();
    }

    public void close() {
        synchronized (lock) {
            closed = true;
        }
        finishIfDone();
    }

    private void finishIfDone() {
        synchronized (lock) {
            // Returns while either condition still holds, so close() and the last decrement may
            // come in either order.
            if (!closed || useCount != 0) {
                return;
            }
        }
        terminationCompleter.set(null);
    }

    public void logCounts(int used, int total, String message) {
        Log.d("DeferrableSurface", message + " " + this + ": " + used + " used of " + total);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }
}
