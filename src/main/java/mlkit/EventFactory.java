package mlkit;

import logging.LogEvent;

/** Creates the log event for one detector call. */
public interface EventFactory {
    LogEvent createEvent();
}
