/*
 * Holds a single outcome (a value, a failure or a cancellation) that is set once through complete.
 * Callers blocked in get wait for it, and listeners are queued until it arrives. complete moves
 * state away from PENDING under the object's lock, wakes blocked get calls with notifyAll, then
 * runs the queued listeners on their executors after the lock is released. addListener either
 * queues a listener or, once completion has nulled the list, runs it at once. get turns the final
 * state into the value, an ExecutionException or a CancellationException.
 */
package app.concurrent;

import app.future.CancelableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed once through its Callback: with a value, a failure or by cancellation. */
public class CompleterFuture implements CancelableFuture {
    /**
     * state always holds one of these values, and it only ever moves away from PENDING once.
     */
    protected static final int PENDING = 0, SET = 1, FAILED = 2, CANCELLED = 3;
    private int state;
    private Object value;
    private Throwable error;
    /**
     * Each entry is a {Runnable, Executor} pair. The list is set to null on completion, and that
     * null is how addListener tells a done future apart.
     */
    private List<Object[]> listeners = new ArrayList<>();
    /** The label the resolver returned, shown by toString. */
    public Object tag;

    /** Completes the future once; later calls return false and change nothing. */
    protected boolean complete(int newState, Object newValue, Throwable newError) {
        List<Object[]> pending;
        synchronized (this) {
            if (state != PENDING) {
                return false;
            }
            state = newState;
            value = newValue;
            error = newError;
            // The list is taken and nulled inside the same lock, so a listener added concurrently
            // either lands in this list or sees null and runs itself, never both and never
            // neither.
            pending = listeners;
            listeners = null;
            notifyAll();
        }
        // Listeners run after the monitor is released, so other threads calling isDone or get are
        // not held up while listener code runs.
        for (Object[] entry : pending) {
            run((Runnable) entry[0], (Executor) entry[1]);
        }
        return true;
    }

    boolean set(Object newValue) {
        return complete(SET, newValue, null);
    }

    boolean fail(Throwable t) {
        return complete(FAILED, null, t);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(CANCELLED, null, null);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        run(listener, executor);
    }

    private static void run(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            // A rejecting executor must not stop the other listeners.
        }
    }

    @Override
    public synchronized boolean isCancelled() {
        return state == CANCELLED;
    }

    @Override
    public synchronized boolean isDone() {
        return state != PENDING;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // The wait sits in a loop because wait can return spuriously; the notifyAll in complete is
        // what ends it.
        while (state == PENDING) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each re-wait uses only the time left. For example, a 100
        // ms timeout woken spuriously after 30 ms waits at most 70 ms more.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (state == PENDING) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (state == CANCELLED) {
            throw new CancellationException("Cancelled");
        }
        if (state == FAILED) {
            throw new ExecutionException(error);
        }
        return value;
    }

    @Override
    public String toString() {
        return super.toString() + "[" + (tag == null ? "" : "tag=[" + tag + "], ")
                + (isCancelled() ? "cancelled" : isDone() ? "done" : "pending") + "]";
    }
}
