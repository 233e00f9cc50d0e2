package scheduling;

import eventstore.EventStore;

/** Reschedules uploads for every context with stored events (MultiDelegate.execute does the work). */
public final class ContextRescheduler {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public ContextRescheduler(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
