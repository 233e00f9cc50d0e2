/*
 * Holds a detector log event's type and cold flag, fixed at construction, plus a client type and
 * details that callers fill in afterwards.
 */
package events;

import shared.ClientType;
import shared.EventDetails;

/** A detector log event being built. */
public final class EventBuilder {
    public final int eventType;
    public final boolean cold;
    public ClientType clientType;
    public EventDetails details;

    public EventBuilder(int eventType, boolean cold) {
        this.eventType = eventType;
        this.cold = cold;
    }
}
