package pending;

import bridge.PendingRequest;

/** The request in flight, null when none. */
public final class RequestTracker {
    public PendingRequest current;
}
