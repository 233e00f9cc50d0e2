package shared;

import handlers.ExceptionHandler;

/** Details attached to a logged detector event. */
public final class EventDetails {
    public final ExceptionHandler handler;

    public EventDetails(ExceptionHandler handler) {
        this.handler = handler;
    }
}
