package scheduling;

import java.util.Set;

/** Backoff base delay and cap (ms) and the conditions for one priority. */
public final class PriorityConfig {
    public final long delta;
    public final long maxDelay;
    public final Set<ScheduleFlag> flags;

    public PriorityConfig(long delta, long maxDelay, Set<ScheduleFlag> flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
