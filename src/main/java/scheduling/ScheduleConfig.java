/*
 * Pairs a clock with a per-priority map of backoff settings.
 */
package scheduling;

import java.util.Map;
import priority.Priority;
import time.Clock;

/** Per-priority upload scheduling, timed by the clock. */
public final class ScheduleConfig {
    public final Clock clock;
    /**
     * One PriorityConfig per priority; the map is kept as passed in.
     */
    public final Map<Priority, PriorityConfig> configs;

    public ScheduleConfig(Clock clock, Map<Priority, PriorityConfig> configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
