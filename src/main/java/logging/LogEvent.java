package logging;

import events.EventBuilder;

/** A built detector log event with its latency in ms. */
public final class LogEvent {
    public final EventBuilder event;
    public final int latencyMs;

    public LogEvent(EventBuilder event, int latencyMs) {
        this.event = event;
        this.latencyMs = latencyMs;
    }
}
