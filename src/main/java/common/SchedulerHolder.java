package common;

import java.util.concurrent.ScheduledExecutorService;

/** Holds the scheduler that delayed work runs on. */
public final class SchedulerHolder {
    public final ScheduledExecutorService scheduler;

    public SchedulerHolder(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
