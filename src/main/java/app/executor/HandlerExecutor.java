/*
 * Adapts an Android Handler to Executor. execute posts the task at once, and schedule posts a
 * FutureTask for an absolute uptime. Both throw RejectedExecutionException when the Handler
 * refuses the post. The returned Task works out its remaining delay from the same uptime clock,
 * and cancelling it also removes it from the Handler queue.
 */
package app.executor;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Posts tasks to the looper of a Handler; schedule() posts them after a delay. */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The target time is taken from uptimeMillis because postAtTime measures on that clock.
        // For example, a 2 s delay at uptime 10000 ms is posted for 12000 ms.
        Task task = new Task(command, SystemClock.uptimeMillis() + unit.toMillis(delay));
        if (!handler.postAtTime(task, task.at)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return task;
    }

    private final class Task extends FutureTask<Void> implements ScheduledFuture<Void> {
        final long at;

        Task(Runnable command, long at) {
            super(command, null);
            this.at = at;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // The result turns negative once the target time has passed.
            return unit.convert(at - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            // Comparing remaining delays orders tasks by target time, since both delays are read
            // at almost the same moment.
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            // Removing the callback keeps the Looper from running it later; FutureTask's own
            // cancel would only turn that later run into a no-op.
            handler.removeCallbacks(this);
            return super.cancel(mayInterrupt);
        }
    }
}
