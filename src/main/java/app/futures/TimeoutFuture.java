/*
 * Races the input future against a timer on the scheduler, and the first one to finish completes
 * the callback; Callback's first-wins rule settles the race. If the timer wins, it sets null and
 * cancels the input. If the input wins, it cancels the timer and passes on its value, failure or
 * cancellation. Cancelling the outer future cancels the input too.
 */
package app.futures;

import app.concurrent.Callback;
import app.concurrent.Resolver;
import app.future.CancelableFuture;
import app.util.MainExecutor;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Mirrors the input future, but gives up after timeoutMillis: the input is then cancelled and the
 * result is null, so a pipeline waiting on it goes on without the awaited value.
 */
public final class TimeoutFuture implements Resolver {
    public final CancelableFuture input;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMillis;

    public TimeoutFuture(CancelableFuture input, ScheduledExecutorService scheduler, long timeoutMillis) {
        this.input = input;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object attach(Callback callback) {
        ScheduledFuture<?> timer = scheduler.schedule(() -> {
            // The input is cancelled only when set(null) actually won, so a late timer never
            // cancels an input that has already delivered its result.
            if (callback.set(null)) {
                input.cancel(true);
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS);
        input.addListener(() -> {
            // The timer is cancelled without interruption; if it is already running, its set call
            // returns false and it leaves the input alone.
            timer.cancel(false);
            try {
                callback.set(input.get());
            } catch (ExecutionException e) {
                callback.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                callback.setCancelled();
            }
        }, MainExecutor.direct());
        // This is how cancelling the returned future reaches the input.
        callback.addCancellationListener(() -> input.cancel(true), MainExecutor.direct());
        return "TimeoutFuture[" + input + "]";
    }
}
